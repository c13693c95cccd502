package app.widget.core;

/** Names of the widget's resources, as recorded with each widget style. */
public final class ResourceIds {

    /** The drawable the widget shows. */
    public static final String DRAWABLE_NAME = "redpack";

    private ResourceIds() {
    }
}

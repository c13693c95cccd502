package app.core.game.ui.box;

/** The game box (ad box) of the monetisation facade. */
public final class BoxHolder {

    private BoxHolder() {
    }

    /** Receives the game box's events from the host side of {@link app.config3.AppBridge}. */
    public interface BoxCallback {
    }
}

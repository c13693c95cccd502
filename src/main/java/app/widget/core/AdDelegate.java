package app.widget.core;

/** The ad behind the widget: its data and the listener its events are reported to. */
public class AdDelegate {

    public Object adData;
    public Object listener;

    /** An ad response that delivers widget items. */
    public static class Response {

        /** One widget item of a response. */
        public static class Item {
        }
    }
}

/*
 * Holds one int constant, tagKey, usable as a view tag key.
 */
package app.binding2;

public final class ViewTags {

    public static final int tagKey = 2131363647;
}

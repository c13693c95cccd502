/*
 * Holds one layout resource id, assigned once when the class initializes.
 */
package app.res;

public final class LayoutIds {

    // 布局资源 id
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2131558723;
    }


}

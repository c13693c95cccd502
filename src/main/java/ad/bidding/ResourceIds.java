/*
 * Holds one fixed Android resource id as a compile-time constant.
 */
package ad.bidding;

public final class ResourceIds {

    public static final int bidResId = 2131230829;
}

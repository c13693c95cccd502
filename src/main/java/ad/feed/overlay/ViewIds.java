/*
 * Holds four fixed Android view resource IDs, assigned in the static initializer because the
 * fields are final.
 */
package ad.feed.overlay;

/**
 * View IDs
 */
public final class ViewIds {

  // view

  public static final int adContainer;
  public static final int adImage;
  public static final int adTitle;
  public static final int adClose;

  static {
    adContainer = 2131363549;
    adImage = 2131363544;
    adTitle = 2131363545;
    adClose = 2131363548;
  }

}

/*
 * Holds two fixed Android layout resource IDs, assigned once in the static initializer.
 */
package ad.feed.overlay;

/**
 * Layout IDs
 */
public final class LayoutIds {

  // layout

  public static final int fullScreenVideoLayout;
  public static final int expressAdLayout;

  static {
    fullScreenVideoLayout = 2131558940;
    expressAdLayout = 2131558941;
  }

}

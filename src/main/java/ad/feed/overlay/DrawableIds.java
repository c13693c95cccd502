/*
 * Holds one fixed Android drawable resource ID, assigned in the static initializer.
 */
package ad.feed.overlay;

/**
 * Drawable IDs
 */
public final class DrawableIds {

  // drawable

  public static final int placeholderImage;

  static {
    placeholderImage = 2131231605;
  }

}

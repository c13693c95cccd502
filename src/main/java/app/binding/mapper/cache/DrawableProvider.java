/*
 * Declares an ARouter provider whose implementations supply two drawables, a primary and a
 * secondary.
 */
package app.binding.mapper.cache;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provides Drawable Images
 */
public interface DrawableProvider extends IProvider {
    Drawable getPrimaryDrawable();
    Drawable getSecondaryDrawable();
}

/*
 * An AppCompatImageView that defers loading a remote image until layout. setImageUrl and
 * setImageType only store values. The next onLayout starts the load through ImageLoader, using a
 * drawable request when imageType equals defaultType and a prepared and configured request
 * otherwise. It then clears the URL.
 */
package com.ads.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;

/* 图片加载组件封装 */
public class LazyImageView extends AppCompatImageView {
    public String imageUrl;

    public int defaultType = 1;
    public int imageType;

    public LazyImageView(@NonNull Context context) {
        super(context);
    }

    public LazyImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A null URL means nothing is pending. Clearing it after the load means each setImageUrl
        // triggers at most one load, however often layout runs.
        if(imageUrl!=null){
            // imageType starts at 0 and defaultType at 1, so the else branch runs unless
            // setImageType(1) was called first.
            if(defaultType== imageType) {
                ImageLoader.with(this).asDrawable().load(imageUrl).into(this);
            }else {
                ((ImageRequest) ((ImageRequest) ImageLoader.with(this).load(imageUrl).prepare()).configure()).into(this);
            }
            imageUrl=null;
        }
    }

    public void setImageUrl(String url){
        imageUrl=url;
    }
    public void setImageType(int type){
        imageType =type;
    }


}

/*
 * Collects the view ids for the parts of a native ad layout (title, description text, media view,
 * call-to-action, icon, main image and advertiser) together with the layout's root view. A Builder
 * is built either from a layout id, which it inflates at once, or from an existing view, in which
 * case layoutId is 0. Chained setters record the ids, and build copies every value into a
 * ViewBinder through Builder's static accessors. Any id never set stays 0. Several binders built
 * from one Builder share the same root view instance.
 */
package app.ad.nativead.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class ViewBinder {
    /**
     * These ids are fixed when the binder is built. A value of 0 means the Builder never set that
     * id, or, for layoutId, that the Builder was given an existing view.
     */
    public final int layoutId;
    public final int advertiserId;
    public final int titleId;
    public final int textId;
    public final int mediaViewId;
    public final int callToActionId;
    public final int iconImageId;
    public final int mainImageId;

    /**
     * Not final, but no method here changes it after construction. It is the very View that the
     * Builder inflated or was given.
     */
    private View rootView;

    /**
     * Reads each value through Builder's static accessors. Each one is a plain field read, so the
     * order of the reads does not matter.
     */
    private ViewBinder(@NonNull Builder builder) {
        layoutId = Builder.getLayoutId(builder);
        titleId = Builder.getTitleId(builder);
        textId = Builder.getTextId(builder);
        mediaViewId = Builder.getMediaViewId(builder);
        iconImageId = Builder.getIconImageId(builder);
        callToActionId = Builder.getCallToActionId(builder);
        mainImageId = Builder.getMainImageId(builder);
        advertiserId = Builder.getAdvertiserId(builder);
        rootView = Builder.getRootView(builder);
    }

    public View getRootView() {
        return rootView;
    }

    public int getTextId() {
        return textId;
    }

    public int getMediaViewId() {
        return mediaViewId;
    }

    public int getIconImageId() {
        return iconImageId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getAdvertiserId() {
        return advertiserId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getMainImageId() {
        return mainImageId;
    }

    public static final class Builder {
        /**
         * Declared apart from the other fields but behaves the same way: it stays 0 until
         * setTextId is called.
         */
        private int textId;

        /**
         * These static accessors take the builder as an argument and return one of its private
         * fields unchanged.
         */
        public static int getMediaViewId(Builder builder) {
            return builder.mediaViewId;
        }

        public static int getTextId(Builder builder) {
            return builder.textId;
        }

        public static View getRootView(Builder builder) {
            return builder.rootView;
        }

        public static int getMainImageId(Builder builder) {
            return builder.mainImageId;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static int getAdvertiserId(Builder builder) {
            return builder.advertiserId;
        }

        public static int getIconImageId(Builder builder) {
            return builder.iconImageId;
        }

        public static int getTitleId(Builder builder) {
            return builder.titleId;
        }

        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        /**
         * Only layoutId is final and fixed by the constructor. The other ids are int fields that
         * default to 0 until their setter runs.
         */
        private final int layoutId;
        private int titleId;
        private int advertiserId;
        private int mediaViewId;
        private int callToActionId;
        private int iconImageId;
        private int mainImageId;
        private View rootView;

        public Builder(Context context, int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            // Inflates immediately with a null parent and attachToRoot false. The returned view is
            // therefore detached and must be added to a container later, and the root's XML
            // layout_ attributes are not turned into layout params.
            rootView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }

        public Builder(View rootView) {
            Collections.emptyMap();
            // A layout id of 0 marks a builder that wraps a view supplied by the caller, so
            // nothing is inflated.
            this.layoutId = 0;
            this.rootView = rootView;
        }

        @NonNull
        public final ViewBinder.Builder setTitleId(int titleId) {
            // Each setter overwrites any earlier value and returns this, so calls can be chained
            // in any order before build.
            this.titleId = titleId;
            return this;
        }

        /**
         * @param textId description text view's id
         * @return builder
         */
        @NonNull
        public final ViewBinder.Builder setTextId(int textId) {
            this.textId = textId;
            return this;
        }

        @NonNull
        public final ViewBinder.Builder setMediaViewId(int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        @NonNull
        public final ViewBinder.Builder setIconImageId(int iconImageId) {
            this.iconImageId = iconImageId;
            return this;
        }

        @NonNull
        public final ViewBinder.Builder setCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        @NonNull
        public final Builder setMainImageId(int mainImageId) {
            this.mainImageId = mainImageId;
            return this;
        }

        /**
         * @param advertiserId  advertiser text view's id
         * @return builder
         */
        @NonNull
        public final ViewBinder.Builder setAdvertiserId(int advertiserId) {
            this.advertiserId = advertiserId;
            return this;
        }

        @NonNull
        public final ViewBinder build() {
            // Can be called more than once: each call makes a new binder with the current ids, but
            // the root view instance is shared.
            return new ViewBinder(this);
        }
    }
}

package app.ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.events.Callback2;
import app.feed.cards.FeedItem;

/** Renders one feed ad into a container: makes its view, keeps it, registers the clickable views. */
public interface AdProvider {

    View createView(Context context, ViewGroup parent, FeedItem item);

    View getView();

    void setView(View view);

    void registerView(Context context, ViewGroup viewGroup, FeedItem item);

    /** Tells the callback once the container has been laid out. */
    void showConsumer(ViewGroup viewGroup, Callback2<Boolean> finish);
}

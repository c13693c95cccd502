package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ViewEventHandler {

    /**
     * @param v the view
     */
    boolean handleViewLongClick(View v);

    /**
     * @param activity the activity
     */
    void onActivityEvent(Activity activity);

    /**
     * @param activity the hosting activity
     * @param v        the view
     */
    void onFragmentViewEvent(FragmentActivity activity, View v);
}

/*
 * Shows a layout as a centered window that is full width and as tall as its content, and closes it
 * when the cvp view is clicked. Back presses are ignored and touch events reach onTouchEvent as
 * unhandled. Before super.onCreate runs, the activity applies PromoManager's screen orientation
 * and registers itself with PromoManager.
 */
package com.wellevio;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.xxz.sjzhfd.R;

import app.config.remote.PromoManager;

public class PopupActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // back navigation is ignored
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The requested orientation is not set on API 26 (Android O).
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(PromoManager.getInstance().getScreenOrientation());
        }
        PromoManager.getInstance().attachActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wn2);

        findViewById(R.id.cvp).setOnClickListener(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.cvp) {

            finish();
        }
    }
}

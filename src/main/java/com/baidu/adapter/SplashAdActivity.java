package com.baidu.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.crypto2.Decryptor;

/**
 * The screen a splash slot's ad opens in: the self-render ad manager starts it with the slot's id; the slot's
 * network adapter shows the ad here, and the screen closes with the ad (or at once when the slot is unknown).
 */
public class SplashAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSlot2 slot = AdManager.getSharedInstance().getAdItemById(getIntent().getIntExtra(Decryptor.decrypt2(new byte[]{}, 56), -1));
        if (slot == null) {
            finish();
            return;
        }
        slot.setCloseListener(new AdSlot2.AdCloseListener() {
            @Override
            public void nativeClose() {
                finish();
            }
        });
        AdManager.getSharedInstance().showAd(slot, new ActivityBridge() {
            @Override
            public Activity getActivity() {
                return SplashAdActivity.this;
            }

            @Override
            public ViewGroup getParent() {
                return findViewById(android.R.id.content);
            }

            @Override
            public void notifyView(View view, String key) {
                getParent().addView(view);
            }
        });
    }
}

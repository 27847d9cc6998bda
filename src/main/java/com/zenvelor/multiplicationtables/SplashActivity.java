/*
 * Launch screen that only waits for its interstitial's outcome before leaving for home.
 */
package com.zenvelor.multiplicationtables;

import android.content.Intent;
import android.os.Bundle;

import M0.e_2;
import X0.a_2;
import app.ui.ActivityCallback;
import e.i_2;
import fullscreen.ConsentForm;

/**
 * The launcher. It loads an interstitial, which ActivityCallback type 1 shows at once; the home
 * screen opens when the ad closes or fails to load.
 */
public class SplashActivity extends i_2 {
    public ConsentForm adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        e_2 request = new e_2(new C1.a_2(5));
        // ActivityCallback type 1 takes over from here: it shows a loaded ad or calls openHome on
        // failure.
        a_2.a(this, getString(R.string.interstitial_ad_unit_id), request, new ActivityCallback(this, 1));
    }

    public static void openHome(SplashActivity activity) {
        activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
        // Finishing the splash keeps back from returning to it.
        activity.finish();
    }
}

/*
 * Receives the outcome of an interstitial load for one of three activities, picked by type, and
 * keeps the result on that activity's adHelper so later code can show it or skip it.
 */
package app.ui;

import android.app.Activity;

import ads.LoadError;
import com.google.android.gms.internal.ads.Pc;
import com.zenvelor.multiplicationtables.QuizActivity;
import com.zenvelor.multiplicationtables.SplashActivity;
import com.zenvelor.multiplicationtables.TestActivity;
import fullscreen.LoadCallback;

/**
 * Interstitial load callback of QuizActivity (type 0), SplashActivity (1) and TestActivity (2).
 * A loaded ad gets AdCallback type + 1 and is stored on the activity; the splash shows it at once.
 * A failed load clears the slot, and the splash goes on to the home screen.
 */
public final class ActivityCallback extends LoadCallback {
    public final int type;
    public final Activity activity;

    public ActivityCallback(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Object object) {
        Pc ad = (Pc) object;
        // The AdCallback is attached before the ad is stored or shown, so the splash's immediate
        // show already has it; type + 1 maps quiz 0 to 1, splash 1 to 2 and test 2 to 3.
        ad.c_2.r = new AdCallback(this, type + 1);
        switch (type) {
            case 0: {
                ((QuizActivity) activity).adHelper = ad;
                return;
            }
            case 1: {
                SplashActivity splash = (SplashActivity) activity;
                splash.adHelper = ad;
                ad.show(splash);
                return;
            }
            // Any type other than 0 or 1 lands here, so the activity must then be a TestActivity
            // or the cast throws.
            default: {
                ((TestActivity) activity).adHelper = ad;
                return;
            }
        }
    }

    @Override
    public final void onFailed(LoadError error) {
        switch (type) {
            case 0: {
                ((QuizActivity) activity).adHelper = null;
                return;
            }
            case 1: {
                SplashActivity splash = (SplashActivity) activity;
                splash.adHelper = null;
                // Without this the launcher would stay on the splash, since no ad will ever close
                // to open home.
                SplashActivity.openHome(splash);
                return;
            }
            default: {
                ((TestActivity) activity).adHelper = null;
                return;
            }
        }
    }
}

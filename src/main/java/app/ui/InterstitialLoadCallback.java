/*
 * Receives the result of the full-screen ad load started by MainButtonListener. On success it
 * stores the ad on the main activity, shows underlinedButton1 and sets loadingFlag. On failure it
 * clears both the stored ad and loadingFlag, so a later tap on the test button can start another
 * load.
 */
package app.ui;

import android.view.View;

import ads.LoadError;
import com.google.android.gms.internal.ads.Pc;
import com.zenvelor.multiplicationtables.MainActivity;
import fullscreen.LoadCallback;

public final class InterstitialLoadCallback extends LoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(LoadError error) {
        MainActivity activity = this.activity;
        activity.adLoader = null;
        activity.loadingFlag = false;
    }

    @Override
    public final void onLoaded(Object object) {
        // The loaded object must be a Pc, or the cast throws ClassCastException.
        Pc interstitialAd = (Pc) object;

        MainActivity activity = this.activity;
        activity.adLoader = interstitialAd;
        activity.underlinedButton1.setVisibility(View.VISIBLE);
        activity.loadingFlag = true;
    }
}

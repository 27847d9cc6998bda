/*
 * Routes ad lifecycle events (closed, completed, opened) to a target object, with callbackType
 * choosing both the target's type and the action. Types 0 to 3 hold the main activity or an
 * ActivityCallback that wraps the quiz, splash or test activity. For these types, close and
 * completion clear that activity's ad reference, and types 1 to 3 then move on to the next screen.
 * Opening only clears the reference. Any other type, such as the 4 set by the adapter constructor,
 * forwards close and open to the target on the main thread and ignores completion.
 */
package app.ui;

import ads.ContentCallback;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Tq;
import com.zenvelor.multiplicationtables.MainActivity;
import com.zenvelor.multiplicationtables.QuizActivity;
import com.zenvelor.multiplicationtables.SplashActivity;
import com.zenvelor.multiplicationtables.TestActivity;

import logging.AdLog;
import mediation.MediationListener;
import threading.ThreadChecks;

public final class AdCallback extends ContentCallback {
    public final int callbackType;
    public final Object target;

    /**
     * The adapter argument is not stored. The type is fixed at 4, so every event takes the default
     * branch with the listener as target.
     */
    public AdCallback(AbstractAdViewAdapter adapter, MediationListener listener) {
        super();
        this.callbackType = 4;
        this.target = listener;
    }

    @Override
    public final void onClosed() {
        switch(callbackType) {
            case 0: {
                // Type 0 only clears the main activity's ad reference. It does not navigate
                // anywhere.
                MainActivity activity = (MainActivity) this.target;
                activity.adLoader = null;
                return;
            }
            case 1: {
                // adHelper is cleared before openResults. QuizSetupTask checks this same field to
                // decide between showing the form and opening results directly.
                ActivityCallback callback = (ActivityCallback) this.target;
                QuizActivity activity = (QuizActivity) callback.activity;
                activity.adHelper = null;
                activity.openResults();
                return;
            }
            case 2: {
                ActivityCallback callback = (ActivityCallback) this.target;
                SplashActivity activity = (SplashActivity) callback.activity;
                activity.adHelper = null;
                SplashActivity.openHome(activity);
                return;
            }
            case 3: {
                ActivityCallback callback = (ActivityCallback) this.target;
                TestActivity activity = (TestActivity) callback.activity;
                activity.adHelper = null;
                activity.openResultActivity();
                return;
            }
            default: {
                Tq mediationAdapter = (Tq) this.target;
                // The calling thread is checked first. A RemoteException from the forwarded call
                // is logged as a warning and swallowed, so the callback still returns normally.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    mediationAdapter.s.c();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }

    @Override
    public void onCompleted() {
        // Types 0 to 3 behave exactly as in onClosed, so either event clears the reference and
        // navigates.
        switch(callbackType) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                activity.adLoader = null;
                return;
            }
            case 1: {
                ActivityCallback callback = (ActivityCallback) this.target;
                QuizActivity activity = (QuizActivity) callback.activity;
                activity.adHelper = null;
                activity.openResults();
                return;
            }
            case 2: {
                ActivityCallback callback = (ActivityCallback) this.target;
                SplashActivity activity = (SplashActivity) callback.activity;
                activity.adHelper = null;
                SplashActivity.openHome(activity);
                return;
            }
            case 3: {
                ActivityCallback callback = (ActivityCallback) this.target;
                TestActivity activity = (TestActivity) callback.activity;
                activity.adHelper = null;
                activity.openResultActivity();
                return;
            }
            // Types other than 0 to 3 do nothing on completion.
            default: {
                return;
            }
        }
    }

    @Override
    public final void onOpened() {
        switch(callbackType) {
            // Type 0 keeps its ad reference while the ad is showing. It is cleared only on close
            // or completion.
            case 0: {
                return;
            }
            case 1: {
                // Types 1 to 3 drop adHelper as soon as the ad opens, so any later check of the
                // field finds nothing to show. Navigation waits for close or completion.
                ActivityCallback callback = (ActivityCallback) this.target;
                QuizActivity activity = (QuizActivity) callback.activity;
                activity.adHelper = null;
                return;
            }
            case 2: {
                ActivityCallback callback = (ActivityCallback) this.target;
                SplashActivity activity = (SplashActivity) callback.activity;
                activity.adHelper = null;
                return;
            }
            case 3: {
                ActivityCallback callback = (ActivityCallback) this.target;
                TestActivity activity = (TestActivity) callback.activity;
                activity.adHelper = null;
                return;
            }
            default: {
                Tq mediationAdapter = (Tq) this.target;
                // Uses the same thread check and RemoteException handling as the close path, but
                // forwards the open event.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    mediationAdapter.s.p();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }

    /**
     * General constructor. callbackType selects the branch in every event method, and target must
     * have the type that branch casts to: MainActivity for 0, ActivityCallback for 1 to 3.
     * Otherwise a ClassCastException is thrown when the event arrives.
     */
    public AdCallback(Object object, int callbackType) {
        super();
        this.callbackType = callbackType;
        this.target = object;
    }
}

package com.google.android.gms.internal.ads;

import android.app.Activity;

import ads.ContentCallback;
import listeners.ShowListener;

/**
 * Stand-in for the ads SDK's loaded interstitial (renamed Pc); it shows nothing. Showing tells
 * the callback in c_2.r that the ad opened, then that it closed.
 */
public final class Pc extends X0.a_2 {
    public final Slot c_2 = new Slot();

    public static final class Slot {
        public ContentCallback r;
    }

    /**
     * Shows no ad and reports opened, then closed, at once; the SDK's interstitial reports closed
     * only when it is dismissed.
     */
    @Override
    public void show(Activity activity) {
        ContentCallback callback = c_2.r;
        if (callback != null) {
            callback.onOpened();
            callback.onClosed();
        }
    }

    public void b(Activity activity, ShowListener listener) {
        show(activity);
    }
}

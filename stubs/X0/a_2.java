package X0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.ConsentRequest;
import com.google.android.gms.internal.ads.Pc;
import fullscreen.ConsentForm;
import fullscreen.LoadCallback;

/**
 * Stand-in for the ads SDK's interstitial (renamed a_2); no ad service is reached. A load always
 * succeeds: it hands a new Pc to the callback on the main looper.
 */
public abstract class a_2 extends ConsentForm {
    public static void a(Context context, String adUnitId, ConsentRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new Pc()));
    }
}

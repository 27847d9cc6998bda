package threading;

import android.os.Looper;

/** Stand-in for the ads SDK's thread check. */
public final class ThreadChecks {
    /** Throws IllegalStateException with the message when called off the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}

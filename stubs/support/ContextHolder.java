package support;

import android.content.Context;

/** Stand-in for the ads SDK's holder of a context. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

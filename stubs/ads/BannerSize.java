package ads;

import android.content.Context;

/** Stand-in for the ads SDK's adaptive banner size; the stand-in banner shows nothing at any size. */
public final class BannerSize {
    /**
     * Ignores both arguments, whereas the SDK computes the adaptive size from the width.
     */
    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize();
    }
}

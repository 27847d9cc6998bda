package ads;

import android.content.Context;

/** Stand-in for the ads SDK's adaptive banner size: the width in dp. */
public final class BannerSize {
    public final int width;

    private BannerSize(int width) {
        this.width = width;
    }

    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize(width);
    }
}

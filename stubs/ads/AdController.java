package ads;

import android.content.Context;

/** Stand-in for the ads SDK's banner: no ad service is reached, so its unit id, size and load go nowhere. */
public final class AdController extends M0.g_2 {
    public AdController(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize adSize) {
    }

    /**
     * Requests nothing, whereas the SDK's banner load asks the ad service for an ad.
     */
    public void load(ConsentRequest request) {
    }
}

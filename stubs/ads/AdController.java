package ads;

import android.content.Context;

/** Stand-in for the ads SDK's banner: keeps its unit id and size; a load shows nothing. */
public final class AdController extends M0.g_2 {
    public String adUnitId;
    public BannerSize adSize;

    public AdController(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void load(ConsentRequest request) {
    }
}

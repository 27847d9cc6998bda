package ads;

import config.ConsentConfig;

/** Stand-in for the ads SDK's ad request; the stand-in ads read nothing from it. */
public class ConsentRequest {
    /**
     * Keeps nothing of the config, unlike the SDK's request, which carries its builder's settings.
     */
    public ConsentRequest(ConsentConfig config) {
    }
}

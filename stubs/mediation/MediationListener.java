package mediation;

/** Stand-in for the ads SDK's mediation interstitial listener type. */
public interface MediationListener {
}

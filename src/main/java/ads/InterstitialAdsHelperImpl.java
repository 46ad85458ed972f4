package ads;

/**
 * The interstitial ads helper that ViewModelFactory hands to SolmeViaRepository with the sky
 * editor's tools; the recovered code calls none of its members.
 */
public final class InterstitialAdsHelperImpl {
}

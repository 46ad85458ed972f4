package ads;

/**
 * The interstitial ads helper that ViewModelFactory hands to SolmeViaRepository with the sky
 * editor's tools; nothing calls any member of it.
 */
public final class InterstitialAdsHelperImpl {
}

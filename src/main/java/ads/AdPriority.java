package ads;

/**
 * How far down the interstitial levels AdProvider.loadInterstitial may look: HIGH stops at level
 * 2, MEDIUM at 1, DEFAULT takes any level.
 */
public enum AdPriority {
  HIGH,
  MEDIUM,
  DEFAULT
}

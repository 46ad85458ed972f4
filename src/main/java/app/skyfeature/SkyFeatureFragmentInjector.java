package app.skyfeature;

/**
 * Implemented by the fragment component; SkyFeatureFragment's Hilt base casts its component to
 * this on attach. SkyFeatureFragment has no injected fields.
 */
public interface SkyFeatureFragmentInjector {
    void injectSkyFeatureFragment();
}

package app.share;

/**
 * Implemented by the fragment component; ShareFragment's Hilt base casts its component to this on
 * attach. ShareFragment has no injected fields.
 */
public interface ShareFragmentInjector {
    void injectShareFragment();
}

package app.adjustment.ui;

/**
 * Implemented by the fragment component; AdjustmentsBaseFragment casts its component to this on
 * attach. AdjustmentsFragment has no injected fields.
 */
public interface AdjustmentsFragmentInjector {
    void injectAdjustmentsFragment();
}

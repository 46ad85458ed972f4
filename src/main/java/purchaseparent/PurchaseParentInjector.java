package purchaseparent;

import ai.prinolix.photoeditor.ui.parent.PurchaseParentFragment;

/**
 * Implemented by the fragment component; the paywall dialog's Hilt base casts its component to
 * this to inject the fragment once on attach.
 */
public interface PurchaseParentInjector {
    void injectPurchaseParentFragment(PurchaseParentFragment fragment);
}

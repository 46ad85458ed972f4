/*
 * Lets the fragment component inject a PurchaseFragment's fields.
 */
package purchase2;

import ai.prinolix.photoeditor.ui.detail.PurchaseFragment;

public interface PurchaseFragmentInjector {

    void inject(PurchaseFragment fragment);
}

package app.settingsui;

import purchaseparent.PurchaseParentInjector;

/**
 * The paywall dialog's injector as the fragment component lists it (injectPurchaseParentFragment).
 */
public interface SettingsInjector extends PurchaseParentInjector {
}

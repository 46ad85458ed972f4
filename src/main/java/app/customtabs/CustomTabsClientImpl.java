package app.customtabs;

import android.content.ComponentName;

import tabs.TabsService;

/**
 * Concrete client created by CustomTabsServiceConnection; adds nothing to CustomTabsClient.
 */
@SuppressWarnings("all")
public final class CustomTabsClientImpl extends CustomTabsClient {

    public CustomTabsClientImpl(TabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}

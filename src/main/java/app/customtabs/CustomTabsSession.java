package app.customtabs;

import android.content.ComponentName;

import tabs.TabsCallback;
import tabs.TabsService;

/**
 * newSession builds one only after the service accepts its callback.
 */
@SuppressWarnings("all")
public final class CustomTabsSession {
    public final TabsCallback callback;
    public final ComponentName componentName;
    public final TabsService service;

    public CustomTabsSession(TabsService service, TabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}

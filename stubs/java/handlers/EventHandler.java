// Stand-in for Crashlytics' breadcrumb handler (Firebase is not served).
package handlers;

public interface EventHandler {
}

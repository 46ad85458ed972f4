// Stand-in for Firebase's AnalyticsConnector (Firebase is not served): registers a listener for the
// analytics events of an origin; null when the origin already has one.
package connector;

import analytics.AnalyticsListener;

public interface AnalyticsConnection {

    Handle registerListener(String origin, AnalyticsListener listener);

    interface Handle {
    }
}

// Stand-in for the Tapjoy SDK's native ad data (ad SDK, not served): what a click opens and reports.
package app.ads2;

import java.util.Map;

public final class AdInfo {
    public String clickId;
    public String actionUri;
    public Map<String, String> actionExtras;
    public String linkUrl;
    public boolean closeOnClick;
}

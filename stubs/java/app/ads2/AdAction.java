// Stand-in for the Tapjoy SDK's tracked ad action (shrunk): what an EventTracker's session belongs to.
package app.ads2;

public final class AdAction {
    public final String name;

    public AdAction(String name) {
        this.name = name;
    }
}

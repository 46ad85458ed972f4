// Stand-in for the Tapjoy SDK's event uploader (ad SDK, not served): sends a batch of events.
package app.ads2;

public interface Uploader {
    void upload(EventBatch batch) throws Exception;
}

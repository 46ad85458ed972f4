// Stand-in for an internal of the Tapjoy SDK (not served) that the shrinker merged into app.ads2:
// what Dispatcher hands each request's response to.
package app.ads2;

public interface ResponseCallback {
}

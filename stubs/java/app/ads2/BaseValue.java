// Stand-in for the Tapjoy SDK's base of JSON-read values (shrunk); it adds nothing of its own here.
package app.ads2;

public abstract class BaseValue {
}

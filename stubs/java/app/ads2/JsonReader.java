// Stand-in for the Tapjoy SDK's JSON reader base (shrunk): what a TypeAdapter reads from.
package app.ads2;

import java.io.Closeable;

public abstract class JsonReader implements Closeable {
}

// Stand-in for the Tapjoy SDK's JSON type adapter (shrunk): reads one value from a JsonReader.
package app.ads2;

public abstract class TypeAdapter {
    public abstract Object read(JsonReader jsonReader);
}

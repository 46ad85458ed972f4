// Stand-in for the Tapjoy SDK's memory-cache entry (shrunk): its value is read and written under the
// entry's own lock.
package app.ads2;

public class CacheEntry<V> {
    public V value;
}

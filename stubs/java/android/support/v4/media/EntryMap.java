// Stand-in for the Tapjoy SDK's abstract entry map (no public counterpart):
// getEntry(key, create) finds an entry, creating it when asked; trimToSize() trims the map. LruCache implements both.
package android.support.v4.media;

public abstract class EntryMap<K, V> {
    public abstract CacheEntry<K, V> getEntry(K key, boolean create);

    public abstract void trimToSize();

    public static class CacheEntry<K, V> extends app.ads2.CacheEntry<V> {
        public final K key;

        public CacheEntry(K key) {
            this.key = key;
        }
    }
}

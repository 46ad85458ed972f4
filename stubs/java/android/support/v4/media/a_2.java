// Stand-in for the Tapjoy SDK's abstract entry map (shrunk into this name, no public counterpart):
// I(key, create) finds an entry, creating it when asked; J() trims the map. LruCache implements both.
package android.support.v4.media;

public abstract class a_2<K, V> {
    public abstract CacheEntry<K, V> I(K key, boolean create);

    public abstract void J();

    public static class CacheEntry<K, V> extends app.ads2.CacheEntry<V> {
        public final K key;

        public CacheEntry(K key) {
            this.key = key;
        }
    }
}

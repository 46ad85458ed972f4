/*
 * Keeps a bounded map of cache entries. getEntry can create a missing entry and then evicts the
 * least recently used ones beyond maxSize.
 */
package app.ads2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> extends android.support.v4.media.EntryMap<K, V> {
	@Override
	public final CacheEntry<K, V> getEntry(final K key, final boolean create) {
		CacheEntry<K, V> entry = entries.get(key);

		if (entry == null && create) {
			entry = new CacheEntry<K, V>(key);
			entries.put(key, entry);
			trimToSize();
		}

		return entry;
	}

	@Override
	public final void trimToSize() {
		// Example: with maxSize 10 and 12 entries, count is 2 and the two stalest are removed.
		// Because trimming runs only when an entry is created, lowering maxSize takes effect at
		// the next creation or explicit trim.
		int count = entries.size() - maxSize;

		if (count > 0) {
			// the map is access-ordered, so the first entries are the least recently used
			Iterator<Map.Entry<K, CacheEntry<K, V>>> iterator = entries.entrySet().iterator();

			while (count > 0 && iterator.hasNext()) {
				count--;
				iterator.next();
				iterator.remove();
			}
		}
	}

	public LruCache() {
		super();
		// The true flag orders iteration by access, so each get in getEntry moves that key to the
		// end.
		entries = new LinkedHashMap<>(0, 0.75F, true);
		maxSize = 10;
	}

	public final LinkedHashMap<K, CacheEntry<K, V>> entries;
	public int maxSize;
}

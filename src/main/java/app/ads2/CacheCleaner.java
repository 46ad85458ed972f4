/*
 * Brings a DiskCache's two preference stores, expiry timestamps and sizes, back in line with each
 * other and with the files on disk, all while holding the cache's lock. Keys found in only one
 * store are dropped, expired entries are removed, and any file without a live entry is deleted.
 * The remaining entries are then trimmed to 30. Preference edits are committed only when something
 * changed.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class CacheCleaner implements Runnable {
  public final DiskCache cache;

  public CacheCleaner(DiskCache cache) {
    this.cache = cache;
  }

  @SuppressLint("CommitPrefEdits")
  @Override
  public final void run() {
    // With no context the cache is not set up, so cleaning is skipped.
    if (cache.context == null) {
      return;
    }

    synchronized (cache) {
      long currentTime = Clock.now();
      File[] files = cache.directory().listFiles();

      // Every file starts out as a candidate for deletion; each unexpired entry removes its file
      // by name, and whatever remains is deleted as orphaned.
      Map<String, File> freeFileMap = new HashMap<String, File>();
      if (files != null) {
        for (File file : files) {
          freeFileMap.put(file.getName(), file);
        }
      }

      boolean commit = false;
      SharedPreferences.Editor editor = cache.timestamps.edit();
      SharedPreferences.Editor sizes = cache.sizes.edit();

      Map<String, Object> map = new HashMap<String, Object>(cache.timestamps.getAll());
      Map<String, Object> unused = new HashMap<String, Object>(cache.sizes.getAll());

      // Drops timestamp entries that have no matching size entry.
      Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
      while (iterator.hasNext()) {
        String url = iterator.next().getKey();
        if (!unused.containsKey(url)) {
          commit = true;

          iterator.remove();
          editor.remove(url);
        }
      }

      // Then the reverse: drops size entries that have no timestamp.
      for (Iterator<Map.Entry<String, Object>> iterator2 = unused.entrySet().iterator(); iterator2.hasNext();) {
        String url = iterator2.next().getKey();
        if (!map.containsKey(url)) {
          commit = true;

          iterator2.remove();
          sizes.remove(url);
        }
      }

      for (Iterator<Map.Entry<String, Object>> iterator2 = map.entrySet().iterator(); iterator2.hasNext();) {
        Map.Entry<String, Object> cacheEntry = iterator2.next();
        String url = cacheEntry.getKey();
        // Each stored value is an expiry time; for example, expiry 1000 with now at 1500 gets the
        // entry and its size removed.
        long expiredTime = (Long) cacheEntry.getValue();

        if (expiredTime < currentTime) {
          commit = true;

          iterator2.remove();
          editor.remove(url);
          sizes.remove(url);
        } else {
          freeFileMap.remove(url);
        }
      }

      for (Map.Entry<String, File> freeFile : freeFileMap.entrySet()) {
        freeFile.getValue().delete();
      }

      // Drop the surplus entries, first in comparator order, down to 30.
      if (map.size() > 30) {
        int numToDelete = map.size() - 30;

        // With 35 live entries, five are removed in the order given by EntryAgeComparator, each
        // with its stored file.
        List entries = new LinkedList(map.entrySet());
        Collections.sort(entries, new EntryAgeComparator());

        Iterator entryIterator = entries.iterator();
        for (int i = 0; i < numToDelete && entryIterator.hasNext(); i++) {
          Map.Entry<String, Object> entry = (Map.Entry<String, Object>) entryIterator.next();
          String url = entry.getKey();
          Long lastSeen = (Long) entry.getValue();

          commit = true;

          editor.remove(url);
          sizes.remove(url);
          cache.fileFor(url).delete();
        }
      }

      // Commits are synchronous and happen only after a change.
      if (commit) {
        editor.commit();
        sizes.commit();
      }
    }
  }
}

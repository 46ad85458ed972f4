/*
 * Reads and writes one int under a fixed key in SharedPreferences, returning defaultValue when the
 * key is absent; writes use apply(), so they are saved asynchronously.
 */
package app.ads2;

import android.content.SharedPreferences;

public final class IntPreference extends Preference<Integer> {

  public final int defaultValue;

  public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
    super(preferences, key);
    this.defaultValue = defaultValue;
  }

  public final int readValue() {
    return preferences.getInt(key, defaultValue);
  }

  public final void writeValue(int value) {
    preferences.edit().putInt(key, value).apply();
  }

  public final Integer readBoxed() {
    return readValue();
  }
}

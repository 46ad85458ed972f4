package fragment.util;

import android.content.Context;

import java.util.Set;

/**
 * Reads the optional {@code @DisableFragmentGetContextFix} flag; returns {@code true} when no flag is bound.
 */
public final class DisableFragmentGetContextFix {

  public interface FlagProvider {
    Set<Boolean> flags();
  }

  public static boolean isContextFixDisabled(Context context) {
    Set<Boolean> set = dagger.hilt.android.EntryPointAccessors.fromApplication(context, FlagProvider.class).flags();
    // The set must hold at most one value, because the flag may be bound only once.
    dagger.hilt.internal.Preconditions.checkState(
        set.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    // No binding counts as disabled, so the method returns true here.
    if (set.isEmpty()) {
      return true;
    }
    return set.iterator().next();
  }
}

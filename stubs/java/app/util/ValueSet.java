// Stand-in for a value collection of a library merged into app.ads.AppUtils by the shrinker (no public
// counterpart): keeps what is added, in order, null included.
package app.util;

import java.util.ArrayList;

public final class ValueSet extends ArrayList<Object> {
}

// Stand-in for Crashlytics' native component deferred proxy as the shrinker named it (wj.b_2): the
// component once available.
package wj;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {

    public final AtomicReference<a_2> b = new AtomicReference<>();
}

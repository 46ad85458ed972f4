// Stand-in for Crashlytics' shared executor as the shrinker named it (zj.m0_2).
package zj;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class m0_2 {

    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private m0_2() {
    }
}

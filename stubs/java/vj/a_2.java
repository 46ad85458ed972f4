// Stand-in for Crashlytics' analytics deferred proxy as the shrinker named it (vj.a_2): its breadcrumb
// source (b) and the handlers kept until analytics arrives (c).
package vj;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    public yj.b_2 b = new yj.c_2();
    public final List<yj.a_2> c = new ArrayList<>();
}

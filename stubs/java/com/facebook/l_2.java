// Stand-in for a Facebook SDK helper the shrinker merged (not served): its one call site always
// fails afterwards, so it only checks its argument.
package com.facebook;

import java.util.Objects;

public final class l_2 {

    private l_2() {
    }

    public static void c(Object value) {
        Objects.requireNonNull(value);
    }
}

// Stand-in for Firebase remote config's fetch handler (not served; shrunk names kept): a_2 is a
// fetch response; k is the status table the handler switches on.
package com.google.firebase.remoteconfig.internal;

public final class b_2 {

    public static final int[] k = new int[0];

    private b_2() {
    }

    public static final class a_2 {
    }
}

// Stand-in for Firebase's FirebaseMessaging (Firebase is not served; shrunk member names kept): f is
// its auto-init setting, off here (no messaging server).
package com.google.firebase.messaging;

public final class FirebaseMessaging {

    public final AutoInit f = new AutoInit();

    public static final class AutoInit {
        public boolean enabled;

        public synchronized boolean b() {
            return enabled;
        }
    }
}

// Stand-in for the Facebook SDK's codeless event matcher (not served): analytics are not rebuilt, so
// matching finds nothing.
package com.facebook.appevents.codeless;

public final class CodelessMatcher {

    private CodelessMatcher() {
    }

    public static void a(CodelessMatcher matcher) {
    }
}

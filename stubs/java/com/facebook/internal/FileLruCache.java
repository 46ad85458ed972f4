// Stand-in for the Facebook SDK's file cache (not served): its clear task deletes the files given.
package com.facebook.internal;

import java.io.File;

public final class FileLruCache {

    private FileLruCache() {
    }

    public static void b(File[] filesToDelete) {
        for (File file : filesToDelete) {
            file.delete();
        }
    }
}

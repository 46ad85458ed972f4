// Stand-in for the Facebook SDK's codeless view indexer (not served): its indexing timer task is
// cancelled, nothing is indexed.
package com.facebook.appevents.codeless;

import java.util.TimerTask;

public final class ViewIndexer {

    private ViewIndexer() {
    }

    public static void b(ViewIndexer indexer, TimerTask task) {
        task.cancel();
    }
}

// Stand-in for a shrinker-merged holder of library lambdas (kept under com.facebook by the shrinker):
// h maps a transport-contexts cursor to its rows, l rebuilds a media item's request extras.
package com.facebook;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import java.util.ArrayList;
import java.util.List;
import media.MediaItem;
import media.FormatSpec;
import registry.Bridge;

public final class e_2 {

    public static final Bridge h = cursorObject -> {
        Cursor cursor = (Cursor) cursorObject;
        List<ContentValues> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            rows.add(row);
        }
        return rows;
    };

    public static final FormatSpec.FormatSpecListener l = MediaItem.RequestMetadata::fromBundle;

    private e_2() {
    }
}

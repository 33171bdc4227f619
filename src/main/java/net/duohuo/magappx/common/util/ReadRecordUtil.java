package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import net.duohuo.core.ioc.Ioc;

/**
 * Remembers which list items (by id and kind, e.g. "info_item", "forum_item") were opened, so
 * lists can show them as read; the record is cleared when the home screen closes.
 */
public class ReadRecordUtil {

    private static SharedPreferences preferences() {
        return Ioc.getApplicationContext().getSharedPreferences("read_record", Context.MODE_PRIVATE);
    }

    public static void saveReadRecord(String id, String type) {
        if (id == null) {
            return;
        }
        // The key is type_id, for example "forum_item_123". A null type gives "null_123".
        preferences().edit().putBoolean(type + "_" + id, true).apply();
    }

    public static boolean isReadRecord(String id, String type) {
        // A null id is never stored, so it always reads as unread.
        if (id == null) {
            return false;
        }
        return preferences().getBoolean(type + "_" + id, false);
    }

    public static void deleteReadRecord() {
        // apply() writes in the background, so the call returns before the file is cleared.
        preferences().edit().clear().apply();
    }
}

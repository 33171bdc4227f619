// Stand-in for the Umeng push SDK's TagManager: device tags are kept in SharedPreferences on the
// device (there is no push server to hold them); the callback reports the stored result.
package com.umeng.message.tag;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TagManager implements ITagManager {
    private static final int MAX_TAGS = 1024;
    private final SharedPreferences preferences;

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public TagManager(Context context) {
        preferences = context.getSharedPreferences("umeng_push_tags", Context.MODE_PRIVATE);
    }

    public void addTags(TCallBack callBack, String... tags) {
        Set<String> stored = new HashSet<>(preferences.getStringSet("tags", new HashSet<String>()));
        stored.addAll(Arrays.asList(tags));
        save(stored, callBack);
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        Set<String> stored = new HashSet<>(preferences.getStringSet("tags", new HashSet<String>()));
        stored.removeAll(Arrays.asList(tags));
        save(stored, callBack);
    }

    private void save(Set<String> tags, TCallBack callBack) {
        boolean ok = tags.size() <= MAX_TAGS && preferences.edit().putStringSet("tags", tags).commit();
        if (callBack != null) {
            callBack.onMessage(ok, new ITagManager.Result(ok ? "ok" : "fail", MAX_TAGS - tags.size()));
        }
    }
}

package net.duohuo.magappx.main.user;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.DraftBean;

/**
 * Drafts of the post editors as the draft box (DraftBoxActivity, DraftDataView) reads them: a
 * DraftBean of the user, whose draft is the JSON {"title", "richContent": [{"content", "pic"}]}.
 */
public class DraftHelper {

    /**
     * Saves the editor's text as a draft (over draftId when above 0); nothing without text.
     * forumType: 1 show, 2 long content, 0 thread; name is the circle or board shown beside it.
     */
    public static void save(long draftId, int forumType, String circleId, String fid, String name, String title, List<String> paragraphs) {
        JSONArray richContent = new JSONArray();
        for (String paragraph : paragraphs) {
            // Paragraphs that are blank after trimming are dropped. Kept paragraphs are stored
            // untrimmed.
            if (!TextUtils.isEmpty(paragraph.trim())) {
                JSONObject block = new JSONObject();
                block.put("content", paragraph);
                // Each block carries an empty pic array; only text is saved.
                block.put("pic", new JSONArray());
                richContent.add(block);
            }
        }
        // With no paragraph and no title, nothing is saved, and any draft under draftId is left as
        // it was.
        if (richContent.isEmpty() && TextUtils.isEmpty(title)) {
            return;
        }
        JSONObject draft = new JSONObject();
        draft.put("title", title);
        draft.put("richContent", richContent);
        DraftBean bean = new DraftBean();
        // A draftId of 0 or below leaves pkId null, which makes a new draft.
        bean.pkId = draftId > 0 ? draftId : null;
        bean.userid = Ioc.get(UserPreference.class).getUserId() + "";
        bean.timestamp = System.currentTimeMillis();
        bean.fid = fid;
        bean.title = name;
        // title holds the circle or board name; the post title lives inside the draft JSON.
        bean.draft = draft.toJSONString();
        bean.forumType = forumType;
        bean.circleId = circleId;
        Ioc.get(DhDB.class).save(bean);
        // Listeners of post_state_change learn that the drafts changed, both here and in delete.
        Ioc.get(EventBus.class).fireEvent("post_state_change");
    }

    /** Removes the draft an editor was opened from, once its post is sent. */
    public static void delete(long draftId) {
        if (draftId > 0) {
            Ioc.get(DhDB.class).delete(DraftBean.class, "pkId=?", draftId);
            Ioc.get(EventBus.class).fireEvent("post_state_change");
        }
    }

    /** The title a draft (the editor's predata) holds, or "". */
    public static String title(String predata) {
        JSONObject draft = parse(predata);
        // Gives "" for missing or unreadable predata and for a draft without a title.
        return draft == null || draft.getString("title") == null ? "" : draft.getString("title");
    }

    /** The paragraphs a draft (the editor's predata) holds, in order. */
    public static List<String> paragraphs(String predata) {
        List<String> paragraphs = new ArrayList<String>();
        JSONObject draft = parse(predata);
        JSONArray richContent = draft == null ? null : draft.getJSONArray("richContent");
        for (int i = 0; richContent != null && i < richContent.size(); i++) {
            String content = richContent.getJSONObject(i).getString("content");
            // Empty contents are skipped, so the list can be shorter than richContent.
            if (!TextUtils.isEmpty(content)) {
                paragraphs.add(content);
            }
        }
        return paragraphs;
    }

    static JSONObject parse(String predata) {
        try {
            // Empty or malformed predata gives null instead of throwing; callers treat null as no
            // draft.
            return TextUtils.isEmpty(predata) ? null : JSON.parseObject(predata);
        } catch (Exception e) {
            return null;
        }
    }
}

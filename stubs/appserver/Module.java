/*
 * Stand-in for the app's server (see Main): a module of the server's paths, working on the shared
 * store. Each module registers its paths with the router.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

public abstract class Module {

    /** What a path does: the answer (a JSONObject, or Router.Raw for bytes) for the request. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    protected final Store store;
    private Router router;

    protected Module(Store store) {
        this.store = store;
    }

    final void attach(Router router) {
        this.router = router;
        register();
    }

    /** Registers the module's paths through on(). */
    protected abstract void register();

    /** Another module of the same server, for answers that hold another module's rows. */
    protected <T extends Module> T module(Class<T> type) {
        return router.module(type);
    }

    /** Registers a path (matched without regard to case, on any host). */
    protected void on(String path, Handler handler) {
        router.on(path, handler);
    }

    /** The public form of a user that lists and posts carry. */
    protected JSONObject userBrief(JSONObject user) {
        JSONObject brief = new JSONObject(true);
        if (user == null) {
            return brief;
        }
        brief.put("user_id", user.get("id"));
        brief.put("id", user.get("id"));
        brief.put("name", user.get("name"));
        brief.put("head", user.get("head"));
        brief.put("sex", user.get("sex"));
        brief.put("sign", user.get("sign"));
        return brief;
    }

    /**
     * A comment or reply of the table as the comment rows read it (Comment, CommentDetail): its
     * author, text, pictures, likes, time and reply fields; contentKey names its content's id.
     */
    protected JSONObject commentRow(JSONObject c, String contentKey, String table, int applauds, boolean applauded) {
        JSONObject author = store.byId("users", c.get("user_id"));
        JSONObject view = new JSONObject(true);
        view.put("id", c.getIntValue("id"));
        view.put("user_id", c.getIntValue("user_id"));
        view.put("name", author == null ? "" : author.getString("name"));
        view.put("user", userBrief(author));
        view.put("content", c.getString("content"));
        view.put("content_id", c.getString(contentKey));
        view.put("contentId", c.getString(contentKey));
        JSONArray pics = c.getJSONArray("pics") == null ? new JSONArray() : c.getJSONArray("pics");
        view.put("pic_arr", pics);
        view.put("pic_count", pics.size());
        view.put("video_url", c.getString("video_url"));
        view.put("applaud_count", applauds);
        view.put("is_applaud", applauded);
        String ago = IndexModule.ago(c.getLongValue("create_time"));
        view.put("pubdate_str", ago);
        view.put("createTimeStr", ago);
        putReplies(view, c, table);
        return view;
    }

    /**
     * The reply fields of a comment row as the comment lists read them: for a reply, whom it
     * answers and the quoted text; for a comment, its reply count and first three replies.
     */
    protected void putReplies(JSONObject view, JSONObject c, String table) {
        boolean reply = c.getIntValue("parent_id") > 0;
        view.put("is_reply", reply);
        JSONObject to = store.byId("users", c.get("reply_user_id"));
        if (reply && to != null) {
            view.put("reply_name", to.getString("name"));
            view.put("reply_id", to.getIntValue("id"));
            view.put("reply_user_name", to.getString("name"));
            view.put("to_user_id", to.getIntValue("id"));
            view.put("reply_info", "回复 " + to.getString("name"));
            JSONObject quoted = store.byId(table, c.get("reply_comment_id"));
            view.put("reply_content", quoted == null ? "" : quoted.getString("content"));
        }
        if (!reply) {
            List<JSONObject> replies = replies(table, c.getString("id"));
            view.put("reply_count", replies.size());
            JSONArray items = new JSONArray();
            for (int i = 0; i < replies.size() && i < 3; i++) {
                JSONObject r = replies.get(i);
                JSONObject rAuthor = store.byId("users", r.get("user_id"));
                JSONObject rTo = store.byId("users", r.get("reply_user_id"));
                JSONObject item = new JSONObject(true);
                item.put("id", r.getString("id"));
                item.put("is_reply", true);
                item.put("name", rAuthor == null ? "" : rAuthor.getString("name"));
                item.put("reply_name", rTo == null ? "" : rTo.getString("name"));
                item.put("user_id", r.getString("user_id"));
                item.put("reply_id", r.getString("reply_user_id"));
                item.put("content", r.getString("content"));
                items.add(item);
            }
            view.put("reply_item", items);
        }
    }

    /** The replies under a comment of the table, oldest first. */
    protected List<JSONObject> replies(String table, String commentId) {
        List<JSONObject> rows = store.where(table, r -> commentId.equals(r.getString("parent_id")));
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("create_time"))
                .thenComparingInt(r -> r.getIntValue("id")));
        return rows;
    }

    /**
     * A notice for the receiver in the shared table notices (listed by ChatModule), unless the
     * receiver is nobody or the one who acted.
     */
    protected void notice(int receiver, int from, String type, String content, String link) {
        if (receiver <= 0 || receiver == from) {
            return;
        }
        JSONObject row = new JSONObject(true);
        row.put("user_id", receiver);
        row.put("from_user_id", from);
        row.put("type", type);
        row.put("content", content);
        row.put("link", link);
        row.put("is_read", 0);
        store.insert("notices", row);
    }

    /** Uploaded files by their ids (CoreModule's table uploads), as pictures {url, width, height}. */
    protected JSONArray uploads(String ids) {
        JSONArray pics = new JSONArray();
        for (String aid : ids.split(",")) {
            JSONObject upload = aid.trim().isEmpty() ? null : store.first("uploads",
                    u -> aid.trim().equals(u.getString("id")) || aid.trim().equals(u.getString("aid")));
            if (upload != null) {
                JSONObject pic = new JSONObject(true);
                pic.put("url", upload.getString("url"));
                pic.put("width", upload.getIntValue("width"));
                pic.put("height", upload.getIntValue("height"));
                pics.add(pic);
            }
        }
        return pics;
    }
}

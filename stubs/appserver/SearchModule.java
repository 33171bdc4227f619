/*
 * Stand-in for the app's server (see Main): the module of the search paths.
 *
 * The search page (search/index, shown in the app's web view) finds users, threads, shows and
 * circles by the words sent, in the stored tables users, threads, shows and circles (threads only
 * of the board "fid" or the circle "circle_id" when sent). The words searched are counted in the
 * table searches {id, keyword, count}, whose most searched words are the hot words.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SearchModule extends Module {

    public SearchModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        on("/mag/search/v1/search/index", this::index);
        on("/mag/search/v1/search/hotSearch", this::hotSearch);
    }

    Object hotSearch(Req req) {
        List<JSONObject> words = store.where("searches", r -> true);
        words.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("count")).reversed());
        JSONArray hot = new JSONArray();
        for (JSONObject word : words.subList(0, Math.min(10, words.size()))) {
            JSONObject row = new JSONObject(true);
            row.put("name", word.get("keyword"));
            row.put("link", "");
            hot.add(row);
        }
        JSONArray recommend = new JSONArray();
        for (JSONObject thread : store.where("threads", r -> !"1".equals(UserModule.str(r, "is_deleted")))) {
            if (recommend.size() == 3) {
                break;
            }
            JSONObject row = new JSONObject(true);
            row.put("title", UserModule.str(thread, "title", "content"));
            List<String> pics = UserModule.pics(thread);
            row.put("pic", pics.isEmpty() ? "" : pics.get(0));
            row.put("link", UserModule.THREAD_LINK + thread.get("id"));
            recommend.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("hot_words", hot);
        data.put("recommend", recommend);
        return Reply.data(data);
    }

    Object index(Req req) {
        String keyword = req.param("keyword").trim();
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>搜索</title></head><body>");
        if (keyword.isEmpty()) {
            page.append("<p class=\"empty\">请输入搜索内容</p></body></html>");
            return html(page);
        }
        count(keyword);
        String fid = req.param("fid");
        String circleId = req.param("circle_id");
        boolean scoped = !fid.isEmpty() || !circleId.isEmpty();

        List<String[]> users = new ArrayList<String[]>();
        if (!scoped) {
            for (JSONObject user : store.where("users", r -> UserModule.contains(r.getString("name"), keyword))) {
                users.add(new String[]{"magapp://userHome?userId=" + user.get("id"), UserModule.str(user, "name"),
                        UserModule.str(user, "sign")});
            }
        }
        List<String[]> threads = new ArrayList<String[]>();
        for (JSONObject thread : store.where("threads", r -> !"1".equals(UserModule.str(r, "is_deleted"))
                && (UserModule.contains(r.getString("title"), keyword) || UserModule.contains(r.getString("content"), keyword))
                && (fid.isEmpty() || UserModule.same(UserModule.str(r, "fid", "board_id"), fid))
                && (circleId.isEmpty() || UserModule.same(r.get("circle_id"), circleId)))) {
            JSONObject author = store.byId("users", thread.get("user_id"));
            threads.add(new String[]{UserModule.THREAD_LINK + thread.get("id"), UserModule.str(thread, "title", "content"),
                    (author == null ? "" : UserModule.str(author, "name") + " · ") + UserModule.timeStr(UserModule.time(thread))});
        }
        List<String[]> shows = new ArrayList<String[]>();
        for (JSONObject show : store.where("shows", r -> !"1".equals(UserModule.str(r, "is_deleted"))
                && UserModule.contains(r.getString("content"), keyword)
                && (circleId.isEmpty() || UserModule.same(r.get("circle_id"), circleId)))) {
            if (!fid.isEmpty()) {
                break;
            }
            JSONObject author = store.byId("users", show.get("user_id"));
            shows.add(new String[]{"magapp://showView?id=" + show.get("id"), UserModule.str(show, "content"),
                    (author == null ? "" : UserModule.str(author, "name") + " · ") + UserModule.timeStr(UserModule.time(show))});
        }
        List<String[]> circles = new ArrayList<String[]>();
        if (!scoped) {
            for (JSONObject circle : store.where("circles", r -> UserModule.contains(UserModule.str(r, "name", "title"), keyword)
                    || UserModule.contains(UserModule.str(r, "des", "simple_des"), keyword))) {
                circles.add(new String[]{UserModule.str(circle, "link"), UserModule.str(circle, "name", "title"),
                        UserModule.str(circle, "simple_des", "des")});
            }
        }
        page.append("<p class=\"keyword\">“").append(UserModule.html(keyword)).append("”的搜索结果</p>");
        section(page, "用户", users);
        section(page, "帖子", threads);
        section(page, "动态", shows);
        section(page, "圈子", circles);
        if (users.isEmpty() && threads.isEmpty() && shows.isEmpty() && circles.isEmpty()) {
            page.append("<p class=\"empty\">没有找到相关内容</p>");
        }
        page.append("</body></html>");
        return html(page);
    }

    void count(String keyword) {
        synchronized (store) {
            JSONObject row = store.first("searches", r -> keyword.equalsIgnoreCase(r.getString("keyword")));
            if (row == null) {
                row = new JSONObject(true);
                row.put("keyword", keyword);
                row.put("count", 0);
                store.insert("searches", row);
            }
            row.put("count", row.getIntValue("count") + 1);
        }
    }

    static void section(StringBuilder page, String title, List<String[]> rows) {
        if (rows.isEmpty()) {
            return;
        }
        page.append("<h4>").append(title).append("</h4><ul>");
        for (String[] row : rows) {
            page.append("<li>");
            if (!row[0].isEmpty()) {
                page.append("<a href=\"").append(UserModule.html(row[0])).append("\">");
            }
            page.append(UserModule.html(row[1]));
            if (!row[0].isEmpty()) {
                page.append("</a>");
            }
            if (!row[2].isEmpty()) {
                page.append("<br><small>").append(UserModule.html(row[2])).append("</small>");
            }
            page.append("</li>");
        }
        page.append("</ul>");
    }

    static Router.Raw html(StringBuilder page) {
        return new Router.Raw("text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }
}

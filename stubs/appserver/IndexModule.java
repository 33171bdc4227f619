/*
 * Stand-in for the app's server (see Main): the module of the index and info paths. The site's
 * settings (section "settings", its "site_config"), the server-built pages ("info" section,
 * "pages"), update check and weather; the info (article) lists by category and by channel, in the
 * list and the waterfall style; subjects, activities, tools; the article page that an article's
 * link opens, with its comments and the comment bar that adds one; attachment delete.
 *
 * Tables (seeded in the "info" section):
 *   articles {id, cat_id, subject_id, title, from, label, type ("9"/"10" a video), duration,
 *             pic_type (3: one big picture), cover_set, pics [{url, width, height}], content (html),
 *             click_count, create_time}
 *   info_cats {id, name, channel_id, slide_place (ad place of its head slide, optional)}
 *   info_channels {id, name, channel_config {is_open_button, button_src, jump_url}}
 *   info_subjects {id, title, pic_url, des}
 *   info_activities {id, title, cover_pic_url, link, end_time, click_count, create_time}
 *   info_tools {id, title, pic, link, marking}
 *   web_pages {key, title, content (text, a paragraph a line), links [{title, link}]}: the pages that
 *             webPage?key= serves (the home's web tab opens "guide")
 *   attachments {encrypt_aid, url, ...} (kept by whoever stores a post's attachment; delete removes)
 *   article_comments {id, article_id, user_id, content, pics [{url, width, height}], create_time}:
 *             made from the article page's comment bar, listed on the page
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IndexModule extends Module {

    /** The app's own web host: its pages are fetched as JSON ({"data": html}) and shown. */
    static final String WEB = "http://app.farmsite.example";

    public IndexModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        on("/mag/index/v1/index/siteConfig", req -> Reply.data(seedObject("settings", "site_config")));
        on("/mag/index/v1/index/pageConfig", req -> Reply.data(seedObject("info", "pages")));
        on("/mag/index/v1/index/checkForUpdate", req -> Reply.data(seedObject("info", "update")));
        on("/mag/index/v1/Index/getIndexWeather", req -> Reply.data(seedObject("info", "weather")));
        on("/mag/info/v1/info/infoListByCatId", this::infoList);
        on("/mag/info/v3/info/infoListByCatId", this::infoList);
        on("/mag/info/v1/channel/channelConfigById", this::channelConfig);
        on("/mag/info/v1/info/subjectInfoList", this::subjectList);
        on("/mag/info/v1/activity/activityList", this::activityList);
        on("/mag/info/v1/tool/toolList", req -> Reply.all(store.where("info_tools", row -> true)));
        on("/mag/info/v1/download/delAttachment", this::delAttachment);
        on("/mag/info/v1/info/view", this::articlePage);
        on("/mag/index/v1/index/webPage", this::webPage);
        // The article page's own comment form posts here (the page is the server's, so is its path)
        on("/mag/info/v1/info/commentAdd", this::articleComment);
    }

    /** An object of a seed section, with {base} filled in (empty when the seed has none). */
    JSONObject seedObject(String section, String key) {
        JSONObject value = store.seed(section).getJSONObject(key);
        if (value == null) {
            return new JSONObject();
        }
        return JSON.parseObject(value.toJSONString().replace("{base}", store.base), Feature.OrderedField);
    }

    /**
     * The articles of a category (cat_id; 0 or none: all of them) or of a channel's categories
     * (channel_id), newest first.
     * Page 1 carries the ids of all ("totalList"); later pages name theirs in content_id.
     */
    private Object infoList(Req req) {
        String catId = req.param("cat_id");
        List<JSONObject> rows;
        JSONObject cat = null;
        if (req.has("cat_id") && !"0".equals(catId)) {
            cat = store.byId("info_cats", catId);
            if (cat == null) {
                throw new Reply.Fail("栏目不存在");
            }
            rows = store.where("articles", row -> catId.equals(row.getString("cat_id")));
        } else if (req.has("channel_id")) {
            List<String> cats = new ArrayList<String>();
            for (JSONObject c : store.where("info_cats", row -> req.param("channel_id").equals(row.getString("channel_id")))) {
                cats.add(c.getString("id"));
            }
            rows = store.where("articles", row -> cats.contains(row.getString("cat_id")));
        } else {
            rows = store.where("articles", row -> true);
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("create_time"), a.getLongValue("create_time")));
        JSONArray total = new JSONArray();
        for (JSONObject row : rows) {
            total.add(row.getString("id"));
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        JSONObject answer;
        if (req.has("content_id")) {
            for (String id : req.param("content_id").split(",")) {
                JSONObject row = store.byId("articles", id.trim());
                if (row != null) {
                    items.add(infoItem(row));
                }
            }
            answer = Reply.all(items);
        } else {
            for (JSONObject row : rows) {
                items.add(infoItem(row));
            }
            answer = Reply.list(items, req);
        }
        answer.put("totalList", total);
        answer.put("style", "");
        if (cat != null) {
            answer.put("cat_name", cat.getString("name"));
            if (cat.containsKey("slide_place")) {
                JSONObject slide = new JSONObject();
                slide.put("place", cat.getString("slide_place"));
                JSONArray toppics = new JSONArray();
                toppics.add(slide);
                answer.put("toppics", toppics);
            }
        }
        return answer;
    }

    /** An article as the lists show it (InfoItem). */
    JSONObject infoItem(JSONObject row) {
        JSONObject item = new JSONObject(true);
        item.put("id", row.getString("id"));
        item.put("type", row.getString("type"));
        item.put("title", row.getString("title"));
        JSONObject cat = store.byId("info_cats", row.get("cat_id"));
        item.put("catName", cat == null ? "" : cat.getString("name"));
        item.put("label", row.getString("label"));
        item.put("from", row.getString("from"));
        item.put("publishTime", ago(row.getLongValue("create_time")));
        item.put("clickCount", row.getIntValue("click_count") + "阅读");
        item.put("duration", row.getIntValue("duration"));
        item.put("picType", row.getIntValue("pic_type"));
        item.put("coverSet", row.getString("cover_set"));
        JSONArray pics = new JSONArray();
        JSONArray seeded = row.getJSONArray("pics");
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            JSONObject pic = seeded.getJSONObject(i);
            JSONObject out = new JSONObject(true);
            out.put("url", pic.getString("url"));
            out.put("urlSmall", pic.getString("url"));
            out.put("width", pic.getIntValue("width"));
            out.put("height", pic.getIntValue("height"));
            pics.add(out);
        }
        item.put("picList", pics);
        item.put("link", WEB + "/mag/info/v1/info/view?id=" + row.getString("id"));
        return item;
    }

    /** A channel: its categories (the tabs of its list), head blocks and float button. */
    private Object channelConfig(Req req) {
        JSONObject channel = store.byId("info_channels", req.need("channel_id", "频道不存在"));
        if (channel == null) {
            throw new Reply.Fail("频道不存在");
        }
        JSONArray cats = new JSONArray();
        for (JSONObject cat : store.where("info_cats", row -> channel.getString("id").equals(row.getString("channel_id")))) {
            JSONObject item = new JSONObject(true);
            item.put("cat_id", cat.getString("id"));
            item.put("cat_name", cat.getString("name"));
            cats.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("channel_name", channel.getString("name"));
        data.put("info_config", cats);
        data.put("operative_config", new JSONArray());
        JSONObject config = channel.getJSONObject("channel_config");
        data.put("channel_config", config == null ? new JSONObject() : config);
        return Reply.data(data);
    }

    private Object subjectList(Req req) {
        JSONObject subject = store.byId("info_subjects", req.need("id", "专题不存在"));
        if (subject == null) {
            throw new Reply.Fail("专题不存在");
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject row : store.where("articles", row -> subject.getString("id").equals(row.getString("subject_id")))) {
            items.add(infoItem(row));
        }
        JSONObject answer = Reply.list(items, req);
        JSONObject data = new JSONObject(true);
        data.put("subject", subject);
        answer.put("data", data);
        return answer;
    }

    private Object activityList(Req req) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        long now = Store.now();
        for (JSONObject row : store.where("info_activities", row -> true)) {
            JSONObject item = new JSONObject(true);
            item.put("id", row.getIntValue("id"));
            item.put("title", row.getString("title"));
            item.put("link", row.getString("link"));
            item.put("cover_pic_url", row.getString("cover_pic_url"));
            item.put("cover_pic_tburl", row.getString("cover_pic_url"));
            item.put("click_show", row.getIntValue("click_count"));
            item.put("create_time_cp", ago(row.getLongValue("create_time")));
            item.put("is_dated", row.getLongValue("end_time") < now ? 1 : 0);
            items.add(item);
        }
        return Reply.list(items, req);
    }

    /** A downloaded attachment's server copy is let go (the caller fetched it already). */
    private Object delAttachment(Req req) {
        String aid = req.param("encryptAid");
        String url = req.param("url");
        int gone;
        synchronized (store) {
            gone = store.remove("attachments", row -> (!aid.isEmpty() && aid.equals(row.getString("encrypt_aid")))
                    || (!url.isEmpty() && url.equals(row.getString("url"))));
        }
        Main.log("attachment delete " + aid + " " + url + ": " + gone + " removed");
        return Reply.ok();
    }

    /** The page that an article's link opens; each view counts. */
    private Object articlePage(Req req) {
        JSONObject row = store.byId("articles", req.param("id"));
        String html;
        if (row == null) {
            html = page("资讯", "<p>该资讯不存在或已删除</p>");
        } else {
            synchronized (store) {
                row.put("click_count", row.getIntValue("click_count") + 1);
            }
            JSONObject cat = store.byId("info_cats", row.get("cat_id"));
            JSONObject user = webUser(store, req);
            // What the page hands the app's web screen (WebObj.setData): share, collect, report
            // (type 3, the page) and, for a manager, the manage entry
            JSONObject config = new JSONObject(true);
            config.put("type", "3");
            config.put("key", "info_" + row.getString("id"));
            config.put("cateName", cat == null ? "资讯" : cat.getString("name"));
            JSONObject share = new JSONObject(true);
            share.put("title", row.getString("title"));
            JSONArray pics = row.getJSONArray("pics");
            share.put("picurl", pics == null || pics.isEmpty() ? "" : pics.getJSONObject(0).getString("url"));
            share.put("des", row.getString("from"));
            share.put("linkurl", WEB + "/mag/info/v1/info/view?id=" + row.getString("id"));
            config.put("shareData", share);
            JSONObject manage = new JSONObject(true);
            manage.put("type", "info");
            manage.put("info_id", row.getString("id"));
            config.put("managedata", manage);
            config.put("shouldmanage", user != null && user.getBooleanValue("is_manage") ? "1" : "0");
            List<JSONObject> comments = store.where("article_comments", c -> row.getString("id").equals(c.getString("article_id")));
            comments.sort((a, b) -> Long.compare(a.getLongValue("create_time"), b.getLongValue("create_time")));
            StringBuilder list = new StringBuilder();
            for (JSONObject c : comments) {
                JSONObject from = store.byId("users", c.get("user_id"));
                list.append("<li class=\"comment\"><b>").append(escape(from == null ? "" : from.getString("name"))).append("</b>: ")
                        .append(escape(c.getString("content")));
                JSONArray cPics = c.getJSONArray("pics");
                for (int i = 0; cPics != null && i < cPics.size(); i++) {
                    list.append("<img src=\"").append(escape(cPics.getJSONObject(i).getString("url"))).append("\">");
                }
                list.append(" <i>").append(ago(c.getLongValue("create_time"))).append("</i></li>\n");
            }
            // The comment bar under the page: its input opens the app's comment editor, whose
            // comment comes back through mag.jsCallBack('comment', ...) and is posted here
            JSONObject bar = new JSONObject(true);
            bar.put("show_applaud", false);
            bar.put("show_share", true);
            bar.put("hint", "写评论...");
            bar.put("reply_count", comments.size());
            String body = "<h1>" + escape(row.getString("title")) + "</h1>"
                    + "<p class=\"meta\">" + escape(row.getString("from")) + " · "
                    + (cat == null ? "" : escape(cat.getString("name"))) + " · "
                    + row.getIntValue("click_count") + "阅读</p>"
                    + "<div class=\"content\">" + (row.getString("content") == null ? "" : row.getString("content")) + "</div>"
                    + "<h2>评论 <span id=\"comment_count\">" + comments.size() + "</span></h2>\n<ul id=\"comments\">\n" + list + "</ul>\n"
                    + "<script>\nvar id = " + JSON.toJSONString(row.getString("id")) + ";\n"
                    + "function token(){ var ua = navigator.userAgent; return ua.substring(ua.lastIndexOf('|') + 1); }\n"
                    + "function post(path, body, done){ var x = new XMLHttpRequest(); x.open('POST', path); x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); x.setRequestHeader('token', token()); x.onload = function(){ var r = JSON.parse(x.responseText); if (r.success) { done(r); } else if (window.MagAndroidClient) { MagAndroidClient.toast(r.msg); } }; x.send(body); }\n"
                    + "var mag = { jsCallBack: function(api, value){ if (api == 'comment') { var c = JSON.parse(value); post('/mag/info/v1/info/commentAdd', 'id=' + id + '&content=' + encodeURIComponent(c.content || '') + '&pics=' + encodeURIComponent(c.pics || ''), function(){ location.reload(); }); } else if (api == 'share') { MagAndroidClient.share('ALL'); } } };\n"
                    + "if (window.MagAndroidClient) { MagAndroidClient.setData("
                    + JSON.toJSONString(config.toJSONString()).replace("</", "<\\/") + "); MagAndroidClient.commentBar("
                    + JSON.toJSONString(bar.toJSONString()).replace("</", "<\\/") + "); }\n</script>";
            html = page(row.getString("title"), body);
        }
        return web(req, html);
    }

    /** A seeded web page (web_pages, by key): its title, text and links. */
    private Object webPage(Req req) {
        JSONObject row = store.first("web_pages", r -> req.param("key").equals(r.getString("key")));
        if (row == null) {
            return web(req, page("网页", "<p>页面不存在</p>"));
        }
        StringBuilder body = new StringBuilder("<h2>").append(escape(row.getString("title"))).append("</h2>\n");
        for (String line : row.getString("content").split("\n")) {
            body.append("<p>").append(escape(line)).append("</p>\n");
        }
        JSONArray links = row.getJSONArray("links");
        body.append("<ul>\n");
        for (int i = 0; links != null && i < links.size(); i++) {
            JSONObject link = links.getJSONObject(i);
            body.append("<li><a href=\"").append(escape(link.getString("link"))).append("\">")
                    .append(escape(link.getString("title"))).append("</a></li>\n");
        }
        body.append("</ul>\n");
        return web(req, page(row.getString("title"), body.toString()));
    }

    /** A comment from the article page's comment bar: its text and uploaded pictures (ids), kept for the page. */
    private Object articleComment(Req req) {
        JSONObject user = webUser(store, req);
        if (user == null) {
            throw new Reply.Fail("need_login", "请先登录");
        }
        JSONObject article = store.byId("articles", req.param("id"));
        if (article == null) {
            throw new Reply.Fail("该资讯不存在或已删除");
        }
        String content = req.param("content").trim();
        JSONArray pics = uploads(req.param("pics"));
        if (content.isEmpty() && pics.isEmpty()) {
            throw new Reply.Fail("请输入内容");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("article_id", article.getString("id"));
        comment.put("user_id", user.getIntValue("id"));
        comment.put("content", content);
        comment.put("pics", pics);
        store.insert("article_comments", comment);
        JSONObject json = Reply.ok("评论成功");
        json.put("comment_count", store.where("article_comments", c -> article.getString("id").equals(c.getString("article_id"))).size());
        return json;
    }

    /**
     * The user a web page is for: the token header of the app's own requests, or else the token at
     * the end of the user agent that the app's web view sends (API.getUserAgent: "...|token").
     */
    static JSONObject webUser(Store store, Req req) {
        JSONObject user = req.user();
        String agent = req.header("User-Agent");
        if (user == null && agent != null && agent.contains("|")) {
            user = store.userByToken(agent.substring(agent.lastIndexOf('|') + 1).trim());
        }
        return user;
    }

    /** A web page: as JSON when the app's web view asks with html_response_json=1, else as HTML. */
    static Object web(Req req, String html) {
        if ("1".equals(req.param("html_response_json"))) {
            return Reply.data(html);
        }
        return new Router.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A time (seconds) as the lists show it: "刚刚", "5分钟前", "3小时前", "2天前" or a date. */
    static String ago(long time) {
        long seconds = Store.now() - time;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 86400 * 7) {
            return seconds / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000));
    }
}

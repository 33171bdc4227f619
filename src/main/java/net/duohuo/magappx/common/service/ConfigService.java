package net.duohuo.magappx.common.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * The server-built pages (the list of a page's blocks, e.g. "index_fragment" the home page's
 * tabs), the ads of each place and the user's tools. Pages start from the copy shipped with the
 * app (assets/page_config.json) until the server has answered once; each page the server changes
 * is kept and announced on the EventBus under its name.
 */
public class ConfigService {

    public static final String FILE = "page_config.json";

    public static final String PAGE_URL = "http://app.example/mag/index/v1/index/pageConfig";

    public static final String AD_URL = "http://app.example/mag/operative/v1/ad/listAd";

    public static final String TOOL_URL = "http://app.example/mag/user/v1/user/userTools";

    private final SharedPreferences store;

    private JSONObject pages;

    public ConfigService() {
        Context context = Ioc.getApplicationContext();
        // Pages are kept under "pages" and ads under "ad_" + place in the "config_service"
        // preferences.
        store = context.getSharedPreferences("config_service", Context.MODE_PRIVATE);
        String text = store.getString("pages", null);
        // The shipped asset is read only while nothing has been saved. After the server's first
        // answer, the saved copy is used even if a newer asset ships with the app.
        if (text == null) {
            text = readAsset(context, FILE);
        }
        try {
            // Text that is missing (readAsset returned null) or unparsable leaves an empty page
            // set instead of failing the constructor.
            pages = JSON.parseObject(text);
        } catch (Exception e) {
        }
        if (pages == null) {
            pages = new JSONObject();
        }
    }

    /**
     * The page's config as JSON text, or null when there is none.
     */
    public String loadPage(String pageName) {
        Object page = pages.get(pageName);
        if (page == null) {
            return null;
        }
        // A page stored as a string is returned as is; any other JSON value is written back out as
        // text.
        return page instanceof String ? (String) page : JSON.toJSONString(page);
    }

    /**
     * Asks the server for all pages.
     */
    public void loadPage() {
        Net net = Net.url(PAGE_URL);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed or empty answer changes nothing and fires no events.
                if (result == null || !result.success() || result.getData() == null) {
                    return;
                }
                JSONObject data = result.getData();
                List<String> changed = new ArrayList<String>();
                // Only the pages in the answer are replaced. Pages the answer leaves out stay as
                // they were.
                for (String name : data.keySet()) {
                    String now = JSON.toJSONString(data.get(name));
                    // This must run before the put below, or every page would compare equal to
                    // itself. Change is judged by JSON text, and a page new to the set compares
                    // against null, so it counts as changed.
                    if (!now.equals(loadPage(name))) {
                        changed.add(name);
                    }
                    pages.put(name, data.get(name));
                }
                // The whole merged set is saved, not just the answer; apply writes in the
                // background.
                store.edit().putString("pages", pages.toJSONString()).apply();
                // Set after every successful answer, whether or not the home page changed.
                MonitorCenter.loadConfig = "loadConfig:" + loadPage("index_fragment");
                EventBus bus = Ioc.get(EventBus.class);
                // Events fire only after the merge, so a listener that calls loadPage(name) gets
                // the new value.
                for (String name : changed) {
                    bus.fireEvent(name);
                }
            }
        });
    }

    /**
     * The ads of a place as the server last gave them; empty when none were kept.
     */
    public List<PicAd> listAdFromCache(String place) {
        String text = store.getString("ad_" + place, null);
        // No stored text, or "", gives an empty list.
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<PicAd>();
        }
        try {
            // Text that can't be parsed also gives an empty list.
            return JSON.parseArray(text, PicAd.class);
        } catch (Exception e) {
            return new ArrayList<PicAd>();
        }
    }

    public void loadAd(String place, Task<List<PicAd>> task) {
        loadAd(place, true, task);
    }

    /**
     * Asks the server for the ads of a place and hands them to the task (if any); with keep they
     * are also kept for listAdFromCache.
     */
    public void loadAd(final String place, final boolean keep, final Task<List<PicAd>> task) {
        Net net = Net.url(AD_URL);
        net.param("place", place);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the task is never called, and the stored ads are left as they were.
                if (result == null || !result.success()) {
                    return;
                }
                String text = result.getList().toJSONString();
                // Without keep, the task still gets the ads, but listAdFromCache keeps returning
                // the earlier ones.
                if (keep) {
                    store.edit().putString("ad_" + place, text).apply();
                }
                if (task != null) {
                    task.onResult(JSON.parseArray(text, PicAd.class));
                }
            }
        });
    }

    public void loadUserTools(final Task<List<ToolItem>> task) {
        Net net = Net.url(TOOL_URL);
        net.showProgress(false);
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result == null || !result.success()) {
                    return;
                }
                // task must not be null; unlike loadAd, it is called without a check.
                task.onResult(JSON.parseArray(result.getList().toJSONString(), ToolItem.class));
            }
        });
    }

    static String readAsset(Context context, String name) {
        try {
            java.io.InputStream in = context.getAssets().open(name);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8. Any failure returns null, which the constructor turns into an
            // empty page set.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Holds the site settings as public fields that are filled by reflection. The constructor reads
 * the JSON saved in the "site_config" preferences, or the shipped asset when nothing is saved, and
 * apply copies each key that matches a non-static field name into that field. refresh fetches the
 * server's data, applies it the same way and saves it as the new stored text. Fields the JSON
 * lacks keep their current values, so defaults such as videoSize 50 and pic_compress_ratio 80 hold
 * until a key overrides them.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The site's settings (login ways, posting, video and picture options, white-listed domains...).
 * Served by Ioc: it starts from the server's last answer, kept on the device, or on first run
 * from the copy shipped with the app (assets/site_config.json); refresh() asks the server again.
 */
public class SiteConfig {

    public static final String FILE = "site_config.json";

    public static final String URL = "http://app.example/mag/index/v1/index/siteConfig";

    private static final String STORE = "site_config";

    public String seekUrl;
    public String seekExp;
    public String homeEep;
    public String global_thread_regular_expression;
    public int global_coding_open_status;
    public String countryCode;
    public String jump_to_circle;
    public String jump_to_forum;
    public JSONObject tabcontent;
    public java.util.List<String> domainWhite;
    public java.util.List<String> domainCooperation;
    /**
     * Stays 50 unless the config JSON has a videoSize key.
     */
    public int videoSize = 50;
    public String is_open_share_task;
    public String share_task_rule_link;
    public String global_is_open_senior_shoot;
    public int global_clw;
    public WatermarkPic mVideoWatermarkPic;
    public String videoWatermark;
    public String picWatermark;
    public String qiNiuWatermark;
    public String ossWatermark;
    public String qiniuUrl;
    public String ossUrl;
    public String ksw_app_key;
    public String xyg_app_key;
    public String user_is_open_big_pic;
    public boolean isOpenMyTag;
    public boolean isOpenCert;
    public String mag_shop_coupon_url;
    public int isOpenMoreData;
    public String global_invite_register_tip;
    public String open_invite_register;
    public String register_invite_code_required;
    public String registAble;
    public String unregistAbleTips;
    public String wxLoginAble;
    public String qqLoginAble;
    public String smsLoginAble;
    public String globalCirlceSeniorShootVoice;
    public String global_video_force_compress;
    public String global_video_compression_ratio;
    public String global_shoot_video_time;
    public String global_is_open_share_red_packet;
    public String appInfo;
    public String by_app_secret;
    public String cms_oc_tip;
    public int is_open_index_multi_column;
    public String post_config;
    /**
     * Stays 80 while no config text supplies pic_compress_ratio.
     */
    public int pic_compress_ratio = 80;

    public static class WatermarkPic {
        public String url;
        public int width;
        public int height;
    }

    public SiteConfig() {
        Context context = Ioc.getApplicationContext();
        // Text stored by the last successful refresh takes priority over the copy shipped in
        // assets.
        String text = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("config", null);
        if (text == null) {
            text = readAsset(context, FILE);
        }
        // When neither stored text nor the asset can be read, apply receives null and sets
        // nothing, so the fields keep their defaults.
        apply(text);
    }

    /**
     * Asks the server for the current settings; a successful answer replaces these and is kept for
     * the next start.
     */
    public void refresh() {
        Net net = Net.url(URL);
        // The fetch runs without a progress dialog.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed or empty answer leaves both the current fields and the stored copy
                // unchanged.
                if (result == null || !result.success() || result.getData() == null) {
                    return;
                }
                String text = result.getData().toJSONString();
                // The fields change at once, and the same text is stored so that the next
                // constructor starts from it.
                apply(text);
                Ioc.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString("config", text).apply();
            }
        });
    }

    /**
     * Quality (0 to 100) of pictures compressed before upload.
     */
    public int getPicCompressRatio() {
        return pic_compress_ratio;
    }

    /**
     * The watermark picture, downloaded now (call off the main thread) and scaled to the given
     * size; null if it can't be had.
     */
    public Bitmap getBitmap(String url, int width, int height) {
        try {
            // A blocking call, with the URL passed through API.fixUrl first; any failure,
            // including an unreadable body, ends in the catch and returns null.
            Response response = Ioc.get(OkHttpClient.class).newCall(new Request.Builder().url(API.fixUrl(url)).build()).execute();
            byte[] data = response.body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Scales only when both sizes are positive; 0 or a negative size keeps the decoded
            // size, and a failed decode returns null.
            if (bitmap != null && width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private void apply(String text) {
        JSONObject json;
        try {
            json = JSON.parseObject(text);
        } catch (Exception e) {
            return;
        }
        if (json == null) {
            return;
        }
        // Keys match exact field names, e.g. key "videoSize" sets videoSize; static fields (FILE,
        // URL, STORE) are skipped even if a key matches.
        for (Field field : SiteConfig.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !json.containsKey(field.getName())) {
                continue;
            }
            try {
                // The generic type lets fastjson convert into List<String>, JSONObject,
                // WatermarkPic or a primitive; a value that cannot be converted leaves the field
                // as it was.
                field.set(this, json.getObject(field.getName(), field.getGenericType()));
            } catch (Exception e) {
            }
        }
    }

    static String readAsset(Context context, String name) {
        try {
            java.io.InputStream in = context.getAssets().open(name);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8; any error on the way returns null, which the constructor passes to
            // apply.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}

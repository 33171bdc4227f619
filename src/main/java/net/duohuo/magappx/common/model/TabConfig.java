/*
 * Loads the config file lazily as a single instance that fastjson builds from the asset text, with
 * the application context coming from Ioc. TabConfig, TabBean and Config are plain beans that
 * fastjson fills through their setters, so each property is spelled like its JSON key. A failed
 * read is not cached. getInstance returns null and tries again on its next call, so callers must
 * check for null every time.
 */
package net.duohuo.magappx.common.model;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.util.List;

import net.duohuo.core.ioc.Ioc;

/**
 * The home screen's build settings shipped with the app in assets/tab_config.json: the tabs of
 * IndexTabActivity (type, style and the colours of their navigator bars), the login page style,
 * the default font size and whether the welcome guide is shown.
 */
public class TabConfig {

    /**
     * The asset name, relative to the root of assets.
     */
    public static final String FILE = "tab_config.json";

    /**
     * Written only inside the synchronized getInstance, and only after a parse succeeds.
     */
    private static TabConfig instance;

    /**
     * Read once from the shipped file; null if the file can't be read.
     */
    public static synchronized TabConfig getInstance() {
        // The class lock makes a single thread read the file. Once instance is set, every caller
        // gets that same object.
        if (instance == null) {
            try {
                InputStream in = Ioc.getApplicationContext().getAssets().open(FILE);
                // The buffer is sized from available(), so at most that many bytes are read from
                // the asset.
                byte[] data = new byte[in.available()];
                int n = 0;
                // One read may return fewer bytes than asked for, so the loop continues until the
                // buffer is full or the stream ends (r < 0). n counts the bytes actually read. For
                // example, with a 1000-byte buffer, reads of 600 and then 400 leave n at 1000.
                while (n < data.length) {
                    int r = in.read(data, n, data.length - n);
                    if (r < 0) {
                        break;
                    }
                    n += r;
                }
                in.close();
                // Only the first n bytes are decoded, so a stream that ends early adds no trailing
                // zero bytes to the text. Invalid JSON throws here and lands in the catch.
                instance = JSON.parseObject(new String(data, 0, n, "UTF-8"), TabConfig.class);
            } catch (Exception e) {
                // instance stays null here, so the next call reads the file again.
                return null;
            }
        }
        return instance;
    }

    /**
     * A key missing from the JSON leaves its default: 0 for the ints, false for the booleans and
     * null for the Strings, the Config and the list.
     */
    private int build_type;
    private boolean show_welcome;
    private int font_size;
    private boolean qiniu_video;
    private String theme_color;
    private Config config;
    /**
     * One entry for each tab, in file order. It is null when the key is absent, so check it before
     * iterating.
     */
    private List<TabBean> tabs;

    public int getBuild_type() {
        return build_type;
    }

    public void setBuild_type(int build_type) {
        this.build_type = build_type;
    }

    public boolean getShow_welcome() {
        return show_welcome;
    }

    public void setShow_welcome(boolean show_welcome) {
        this.show_welcome = show_welcome;
    }

    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public boolean isQiniu_video() {
        return qiniu_video;
    }

    public void setQiniu_video(boolean qiniu_video) {
        this.qiniu_video = qiniu_video;
    }

    public String getTheme_color() {
        return theme_color;
    }

    public void setTheme_color(String theme_color) {
        this.theme_color = theme_color;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * One element of tabs. Each field is filled from the JSON key of the same name through its
     * setter, so renaming a setter changes which key it reads.
     */
    public static class TabBean {
        private String name;
        private String type;
        private int style;
        private String url;
        private String status_bar_color_type;
        private int quick_post;
        private int navi_left;
        private int navi_left_color;
        private String navi_color;
        private String navi_title_color;
        private int navi_middle;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStatus_bar_color_type() {
            return status_bar_color_type;
        }

        public void setStatus_bar_color_type(String status_bar_color_type) {
            this.status_bar_color_type = status_bar_color_type;
        }

        public int getQuick_post() {
            return quick_post;
        }

        public void setQuick_post(int quick_post) {
            this.quick_post = quick_post;
        }

        public int getNavi_left() {
            return navi_left;
        }

        public void setNavi_left(int navi_left) {
            this.navi_left = navi_left;
        }

        public int getNavi_left_color() {
            return navi_left_color;
        }

        public void setNavi_left_color(int navi_left_color) {
            this.navi_left_color = navi_left_color;
        }

        public String getNavi_color() {
            return navi_color;
        }

        public void setNavi_color(String navi_color) {
            this.navi_color = navi_color;
        }

        public String getNavi_title_color() {
            return navi_title_color;
        }

        public void setNavi_title_color(String navi_title_color) {
            this.navi_title_color = navi_title_color;
        }

        public int getNavi_middle() {
            return navi_middle;
        }

        public void setNavi_middle(int navi_middle) {
            this.navi_middle = navi_middle;
        }

    }

    /**
     * Style of the login page: background type, dark or light pictures, and what is shown in its
     * middle.
     */
    public static class Config {
        /**
         * Filled from the "config" object of the file. Colours and texts are kept as Strings and
         * the kinds as ints, and they are passed on exactly as given.
         */
        private int type;
        private int picType;
        private int middleType;
        private String middleText;
        private String middleTextColor;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPicType() {
            return picType;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        public int getMiddleType() {
            return middleType;
        }

        public void setMiddleType(int middleType) {
            this.middleType = middleType;
        }

        public String getMiddleText() {
            return middleText;
        }

        public void setMiddleText(String middleText) {
            this.middleText = middleText;
        }

        public String getMiddleTextColor() {
            return middleTextColor;
        }

        public void setMiddleTextColor(String middleTextColor) {
            this.middleTextColor = middleTextColor;
        }

    }
}

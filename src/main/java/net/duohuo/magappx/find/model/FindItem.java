/*
 * Holds one discovery-feed entry as fastjson parses it. The JSONField annotations map the
 * snake_case keys of the JSON payload, such as create_time_cp and cover_pic_url, onto the
 * camelCase properties. The getter and setter pairs let fastjson read and write each property.
 */
package net.duohuo.magappx.find.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FindItem {

    @JSONField(name ="create_time_cp")
    private String createTimeCp;         //发布时间
    /**
     * The full cover URL and the cover_pic_tburl URL are two separate keys, and both are stored as
     * plain strings without being checked.
     */
    @JSONField(name ="cover_pic_url")
    private String coverPicUrl;
    @JSONField(name ="cover_pic_tburl")
    private String coverPicTburl;
    /**
     * id, title and link have no annotation, so fastjson binds them by their own field names.
     */
    private int id;
    private String title;        //标题
    private String link;
    /**
     * click_show and is_dated arrive as integers and stay int, so a key missing from the JSON
     * leaves the default 0.
     */
    @JSONField(name ="click_show")
    private int clickShow;
    @JSONField(name ="is_dated")
    private int isDated;

    public String getCreateTimeCp() {
        return createTimeCp;
    }

    public void setCreateTimeCp(String createTimeCp) {
        this.createTimeCp = createTimeCp;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public void setCoverPicTburl(String coverPicTburl) {
        this.coverPicTburl = coverPicTburl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getClickShow() {
        return clickShow;
    }

    public void setClickShow(int clickShow) {
        this.clickShow = clickShow;
    }

    public int getIsDated() {
        return isDated;
    }

    public void setIsDated(int isDated) {
        this.isDated = isDated;
    }
}

/*
 * Bean for one video tab entry; fastjson maps the snake_case keys shown in the sample above onto
 * private camelCase fields.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoTab {

    /**
     * column_id : 1
     * type : 1
     * name : 最热
     * column_style : 0
     * sort_type : 1
     * link : javascript:chooseTab()
     */

    @JSONField(name = "column_id")
    private int columnId;
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "column_style")
    private int columnStyle;
    @JSONField(name = "sort_type")
    private int sortType;
    @JSONField(name = "link")
    private String link;

    /**
     * Because the fields are private, the public getters and setters are how other code and
     * fastjson's bean mapping reach them.
     */
    public int getColumnId() {
        return columnId;
    }

    /**
     * For the sample, a column_id of 1 arrives as columnId 1, and a sort_type of 1 as sortType 1.
     */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColumnStyle() {
        return columnStyle;
    }

    public void setColumnStyle(int columnStyle) {
        this.columnStyle = columnStyle;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}

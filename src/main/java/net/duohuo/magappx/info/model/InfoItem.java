/*
 * Carries one info item's fields as plain properties. SubjectListFragment builds lists of it from
 * each page's JSON through TypeBean.parseList and hands them to InfoDataView to draw.
 */
package net.duohuo.magappx.info.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * One info (news) item.
 */
public class InfoItem {
    private String id;
    private String type;
    private String title;
    private String catName;
    private String label;
    private String from;
    /**
     * publishTime is held as a string; nothing here parses it into a date.
     */
    private String publishTime;
    /**
     * clickCount is a String, so any arithmetic on it needs parsing first.
     */
    private String clickCount;
    /**
     * duration and picType are ints and stay 0 when never set.
     */
    private int duration;
    private int picType;
    /**
     * coverSet is a single string, unlike picList, which is a list of Pic.
     */
    private String coverSet;
    /**
     * Stays null when never set, so readers must allow for a missing list as well as an empty one.
     */
    private List<Pic> picList;
    private String link;
    /**
     * false unless set.
     */
    private boolean readContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(String coverSet) {
        this.coverSet = coverSet;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<Pic> picList) {
        this.picList = picList;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isReadContent() {
        return readContent;
    }

    public void setReadContent(boolean readContent) {
        this.readContent = readContent;
    }

}

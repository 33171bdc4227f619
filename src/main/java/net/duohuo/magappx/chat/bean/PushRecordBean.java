/*
 * Entity class whose public annotated fields are the columns of one stored push row; getters and
 * setters cover every column but the key.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A received channel push, stored locally for the push record list; rows are found by timestamp.
 */
@Entity
public class PushRecordBean {
    /**
     * Primary key with auto set on its column annotation; it has no accessor and is reached
     * through the public field.
     */
    @Column(pk = true, auto = true)
    public long id;
    @Column
    public String title;
    @Column
    public String text;
    @Column
    public String link;
    /**
     * A long column with no unit fixed here.
     */
    @Column
    public long timestamp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

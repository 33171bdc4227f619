/*
 * Entity class whose public annotated fields form one stored service-account row, with accessors
 * for most of them.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A service account row of the message list, stored locally with its pin mark and the time of
 * its latest message.
 */
@Entity
public class ServiceStateBean {
    /**
     * Local primary key with auto set, kept apart from the service's own string id.
     */
    @Column(pk = true, auto = true)
    public long pkId;
    @Column
    public String id;
    @Column
    public String name;
    @Column
    public String pic_url;
    @Column
    public String type;
    /**
     * menu is stored as one text column; the holder does not parse it.
     */
    @Column
    public String menu;
    /**
     * A long with no unit fixed here, read and written through getLast_time and setLast_time.
     */
    @Column
    public long last_time;
    /**
     * isTop starts at 0, is a long rather than a boolean and has no accessor, so it is set through
     * the public field.
     */
    @Column
    public long isTop = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }
}

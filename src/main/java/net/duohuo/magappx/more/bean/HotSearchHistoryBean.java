package net.duohuo.magappx.more.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A word the user searched for, kept in the local database as search history.
 */
@Entity(table = "hotSearchHistory")
public class HotSearchHistoryBean {

    /**
     * Primary key generated by the database layer (auto = true), so callers need not set it.
     */
    @Column(pk = true, auto = true)
    public long id;

    @Column
    public String text;

    @Column
    public long timestamp;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

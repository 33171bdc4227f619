package net.duohuo.magappx;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A start-page ad video downloaded for a later launch: its address and the local file.
 */
@Entity(table = "videoBean")
public class VideoBean {

    /**
     * Assigned by the database on save; rows are looked up by remotePath.
     */
    @Column(pk = true, auto = true)
    public Long id;

    @Column
    public String remotePath;

    @Column
    public String localPath;
}

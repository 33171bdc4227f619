/*
 * A row of the userRecordClick table holding a user id, with id marked pk and auto in its @Column.
 */
package net.duohuo.magappx.circle.business.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table = "userRecordClick")
public class UserRecordClickDbBean {
    @Column( auto = true,pk = true)
    public long id;
    @Column
    public int userId;

}

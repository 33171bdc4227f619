/*
 * Stored contact identity, either a person or a group, looked up by contactId together with
 * contactType and carrying a display name and head image.
 */
package net.duohuo.magapp.chat.contact.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class Contact {
    /**
     * ContactManager treats any type other than CONTACT_TYPE_GROUP as a person when it builds
     * cache keys.
     */
    public final static int CONTACT_TYPE_PERSON = 1;
    public final static int CONTACT_TYPE_GROUP = 2;

    @Column(pk = true)
    public Long pkId;
    @Column
    public String contactId;
    @Column
    public int contactType;
    @Column
    public String showName;
    @Column
    public String head;


}

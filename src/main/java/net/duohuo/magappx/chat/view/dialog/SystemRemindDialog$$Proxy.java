/*
 * Assigns SystemRemindDialog's db field from the DhDB instance that Ioc returns for the given
 * context; injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

public class SystemRemindDialog$$Proxy implements IProxy<SystemRemindDialog> {
    public void inject(Context context, SystemRemindDialog t) {
        t.db = (DhDB)Ioc.get(context, net.duohuo.core.db.DhDB.class);
    }
    
    public void injectEvent(SystemRemindDialog t) {
    }
    
    public void unInjectEvent(SystemRemindDialog t) {
    }
}

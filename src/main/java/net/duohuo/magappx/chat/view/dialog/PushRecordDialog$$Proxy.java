/*
 * Fills PushRecordDialog's db field with the DhDB instance that Ioc returns for the given context;
 * the two event hooks do nothing.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

public class PushRecordDialog$$Proxy implements IProxy<PushRecordDialog> {
    public void inject(Context context, PushRecordDialog t) {
        t.db = (DhDB)Ioc.get(context, net.duohuo.core.db.DhDB.class);
    }
    
    public void injectEvent(PushRecordDialog t) {
    }
    
    public void unInjectEvent(PushRecordDialog t) {
    }
}

/*
 * Injection proxy for BrowseRecordsDataView: inject sets its db field from the Ioc container for
 * the Context, and both event hooks are empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

public class BrowseRecordsDataView$$Proxy implements IProxy<BrowseRecordsDataView> {

    @Override
    public void unInjectEvent(BrowseRecordsDataView t) {

    }

    @Override
    public void injectEvent(BrowseRecordsDataView t) {

    }


    @Override
    public void inject(final Context c, BrowseRecordsDataView t) {
        t.db = Ioc.get(c, DhDB.class);
    }
}

package net.duohuo.magappx.chat.adapter;

import android.app.Activity;

import java.lang.reflect.Type;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.chat.util.DbDataPage;

/**
 * List adapter whose rows are read page by page from the local database through DbDataPage and
 * shown with one DataView.
 */
public class DbBeanAdapter extends BeanAdapter {

    DbDataPage dataPage;

    /**
     * Every row uses the one DataView, registered under the key "default".
     */
    public DbBeanAdapter(Activity context, Type type, Class<? extends DataView> dataView) {
        super(context, "default");
        setDataView("default", dataView);
        // The data page gets this adapter so loaded rows go straight into it.
        dataPage = new DbDataPage(type, this);
    }

    /**
     * Sets the query that next and refresh read pages with.
     */
    public void setQueryNextSql(String sql) {
        dataPage.setQueryNextSql(sql);
    }

    /**
     * Loads the next page through DbDataPage.
     */
    public void next() {
        dataPage.getPageDate();
    }

    public void refresh() {
        dataPage.refresh();
    }

    public Boolean hasMore() {
        return dataPage.hasMore();
    }

    public void addOnLoadSuccessCallBack(DbDataPage.OnLoadSuccessCallBack callBack) {
        dataPage.addOnLoadSuccessCallBack(callBack);
    }
}

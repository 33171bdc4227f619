/*
 * Loads rows of a bean class from the local database into a list adapter, ten rows at a time.
 * refresh resets to page 0, and that load clears the adapter first. Each later getPageDate call
 * appends the next page. Registered callbacks run after every load, and single-page mode stops
 * after the first page.
 */
package net.duohuo.magappx.chat.util;

import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * 分页查询数据库的model
 */

public class DbDataPage {
    Class type;
    boolean singlePage = false;
    BeanAdapter adapter;
    DhDB db;
    boolean hasMore = true;
    /**
     * -1 means nothing is loaded yet; getPageDate increments before querying, so its first call
     * reads page 0.
     */
    int page = -1;
    public String sql;
    List<OnLoadSuccessCallBack> onLoadSuccessCallBacks = new ArrayList<>();

    public DbDataPage(Type type, BeanAdapter adapter) {
        this.adapter = adapter;
        this.type = (Class) type;
        db = Ioc.get(DhDB.class);
    }

    public Boolean hasMore() {
        return hasMore;
    }

    public void setSinglePage() {
        singlePage = true;
    }

    public void refresh() {
        hasMore = true;
        page = -1;
        getPageDate();
    }

    public void setQueryNextSql(String sql) {
        this.sql = sql;
    }

    public void getPageDate() {
        page++;
        if (singlePage && page > 0) {
            return;
        }
        // The offset is the page times ten, e.g. page 2 binds 20. A custom sql gets only this
        // offset as its argument.
        List list = db.queryList(type, TextUtils.isEmpty(this.sql) ? " 1=1 ORDER BY timestamp desc LIMIT ? ,10" : this.sql, (page * 10));
        // hasMore turns false only when a page comes back empty, so the last non-empty page still
        // reports more.
        hasMore = list != null && list.size() > 0;
        if (singlePage) {
            hasMore = false;
        }
        if (page == 0) {
            adapter.clear();
        }
        adapter.addAll(list);
        for (OnLoadSuccessCallBack onLoadSuccessCallBack : onLoadSuccessCallBacks) {
            onLoadSuccessCallBack.onLoadSuccess();
        }
    }

    public void addOnLoadSuccessCallBack(OnLoadSuccessCallBack onLoadSuccessCallBack) {
        if (!onLoadSuccessCallBacks.contains(onLoadSuccessCallBack)) {
            onLoadSuccessCallBacks.add(onLoadSuccessCallBack);
        }
    }

    public interface OnLoadSuccessCallBack {
        public void onLoadSuccess();
    }
}

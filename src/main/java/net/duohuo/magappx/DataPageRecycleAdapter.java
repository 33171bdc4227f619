/*
 * Shows a server list that DataPage loads page by page into a BeanAdapter, which holds the items
 * and passes its change notices on to this RecyclerView adapter. Request and paging calls such as
 * param, cache, refresh and next go straight to the Net or the DataPage, and item reads go to the
 * BeanAdapter. onBindViewHolder gives each holder this adapter and its item, unwrapped from a
 * TypeBean if needed. Subclasses must override onCreateViewHolder, which only throws here.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.reflect.Type;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.cache.CachePolicy;

/**
 * A RecyclerView adapter over a paged server list (DataPage: "p", "step" and "last_time"), the
 * recycler counterpart of DataPageAdapter. Subclasses make the rows in onCreateViewHolder; each
 * row, a MagViewHolder, binds its item in bindValue.
 */
public class DataPageRecycleAdapter extends RecyclerView.Adapter<DataPageRecycleAdapter.MagViewHolder> {

    public abstract static class MagViewHolder<T> extends RecyclerView.ViewHolder {

        DataPageRecycleAdapter adapter;

        public MagViewHolder(View itemView) {
            super(itemView);
            // The row's views are bound once, when its holder is made.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The adapter that last bound this row.
         */
        public DataPageRecycleAdapter getAdapter() {
            return adapter;
        }

        public abstract void bindValue(T data, int position);
    }

    protected final Context context;
    protected final Net net;
    protected final DataPage dataPage;
    /**
     * Item store and source of change notices; dataPage fills it and every read here goes through
     * it.
     */
    protected final BeanAdapter values;
    /**
     * The loaded items (the same list the pages fill).
     */
    public final List vaules;
    /**
     * Created by getLRecyclerViewAdapter on first call and reused afterwards.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    public DataPageRecycleAdapter(Context context, String url) {
        this(context, url, null);
    }

    public DataPageRecycleAdapter(Context context, String url, Type type) {
        this(context, url, type, "");
    }

    /**
     * viewType names the DataView registered for the rows (MagRecycleAdapter).
     */
    protected DataPageRecycleAdapter(Context context, String url, Type type, String viewType) {
        this.context = context;
        net = Net.url(url);
        // Page loads show no progress dialog.
        net.showProgress(false);
        // context must be an Activity, or this cast throws.
        values = new BeanAdapter((Activity) context, viewType) {
            @Override
            public void addAll(List items) {
                // Lists of a bean type hold the beans themselves, as the rows and callers read them.
                for (int i = 0; type != null && TextUtils.isEmpty(viewType) && items != null && i < items.size(); i++) {
                    // Items are replaced in place, so the list passed in holds the unwrapped beans
                    // afterwards; with a viewType set, the TypeBean wrappers stay for the
                    // DataView.
                    items.set(i, items.get(i) instanceof TypeBean ? ((TypeBean) items.get(i)).getData() : items.get(i));
                }
                super.addAll(items);
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                // Passes each change on to this RecyclerView adapter so that its rows redraw after
                // a page loads.
                DataPageRecycleAdapter.this.notifyDataSetChanged();
            }
        };
        dataPage = new DataPage(net, type, values);
        vaules = values.getValues();
    }

    @Override
    public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are made by subclasses; reaching this means a subclass gave none.
        throw new IllegalStateException("onCreateViewHolder must be given by the list");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(MagViewHolder holder, int position) {
        // Set before bindValue so that the row can reach its adapter while binding.
        holder.adapter = this;
        Object item = values.getItem(position);
        // A bean still stored in its wrapper is unwrapped here as well, so bindValue gets the data
        // and not the TypeBean.
        holder.bindValue(item instanceof TypeBean ? ((TypeBean) item).getData() : item, position);
    }

    @Override
    public int getItemCount() {
        return values.getCount();
    }

    public Object getItem(int position) {
        return values.getItem(position);
    }

    public List getValues() {
        return values.getValues();
    }

    public LRecyclerViewAdapter getLRecyclerViewAdapter() {
        // Made once, so repeated calls return the same wrapper.
        if (lRecyclerViewAdapter == null) {
            lRecyclerViewAdapter = new LRecyclerViewAdapter(this);
        }
        return lRecyclerViewAdapter;
    }

    /**
     * A value the rows read through get, kept under key.
     */
    public <M> void set(String key, M value) {
        values.set(key, value);
    }

    public <M> M get(String key) {
        return values.get(key);
    }

    public void cache() {
        net.cache();
    }

    public void cache(CachePolicy policy) {
        net.cache(policy);
    }

    public void param(String name, Object value) {
        net.param(name, value);
    }

    public void refresh() {
        dataPage.refresh();
    }

    public void next() {
        dataPage.next();
    }

    public Boolean hasMore() {
        return dataPage.hasMore();
    }

    public void singlePage() {
        dataPage.singlePage();
    }

    public void setDataBuilder(DataPage.DataBuilder builder) {
        dataPage.setDataBuilder(builder);
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        dataPage.addOnLoadSuccessCallBack(callBack);
    }

    public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        dataPage.setTempOnLoadSuccessCallBack(callBack);
    }

    public void setOnLoadPageListener(DataPage.OnLoadPageListener listener) {
        dataPage.setOnLoadPageListener(listener);
    }
}

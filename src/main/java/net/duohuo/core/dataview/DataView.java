/*
 * Binds one data item to a view. setView binds ButterKnife fields, runs ProxyTool.inject, tags the
 * root with this object and hides it until data arrives. setData unregisters from the old
 * observable data, registers with the new data, shows the root and calls the subclass's bindView.
 * Later notifyChange calls on observable data rebind the view through onDataChanged.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.BeanAdapter;

//不做缓存，只用来做简单的数据绑定使用
public abstract class DataView<T> implements DataObservable.DataChangeCallBack<T> {
    BeanAdapter adapter;
    protected boolean visible;
    private boolean addWrapLayoutAble = true;//根View是否可以被添加到一个wrapLayout上，add的时候防止多次添加
    protected Context context;
    protected View layout;
    protected T data;
    Unbinder unbinder;
    protected BeanAdapter.OnItemClickListener onItemClickListener;

    public Context getContext() {
        return context;
    }

    Map<String, Object> extras = new HashMap<>();
    int position = 0;
    public void setPosition(int position){
        this.position = position;
    }

    public int getPosition(){
        return position;
    }

    public DataView(Context context) {
        super();
        this.context = context;
    }

    public DataView(Context context, View root) {
        super();
        this.context = context;
        setView(root);
    }

    public boolean isAddWrapLayoutAble() {
        return addWrapLayoutAble;
    }

    /**
     * DataView添加到容器的时候避免同一个DataView多次添加，不做限制添加本身没有的问题
     */
    public void setAddWrapLayoutAble(boolean addWrapLayoutAble) {
        this.addWrapLayoutAble = addWrapLayoutAble;
    }

    public DataView(Context context, int layout) {
        super();
        this.context = context;
        // Inflated without a parent, so the XML root's layout params are dropped; the layout's
        // root must be a ViewGroup or the cast throws.
        ViewGroup root = (ViewGroup) LayoutInflater.from(this.context).inflate(layout, null);
        setView(root);
    }

    public void setView(View root) {
        this.layout = root;
        unbinder = ButterKnife.bind(this, root);
        ProxyTool.inject(this);
        layout.setTag(DataView.this);
        // The root stays INVISIBLE until setData makes it VISIBLE, unless visible is already true.
        if (!visible) {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    public void setData(T data) {
        // Unregisters from the previous data first; otherwise changes to the old object would keep
        // rebinding this view.
        reset();
        this.data = data;
        if (this.data instanceof DataObservable) {
            ((DataObservable) this.data).registerDataChangeCallBack(this);
        }
        getRootView().setVisibility(View.VISIBLE);
        notifyChange();
    }

    public void reset() {
        if (data != null && data instanceof DataObservable) {
            ((DataObservable) data).unRegisterDataChangeCallBack(this);
        }
    }

    public T getData() {
        return data;
    }

    public View getRootView() {
        return layout;
    }

    /**
     * Unlike setView, this skips ButterKnife binding and injection and leaves visibility as it is.
     */
    public void setRootView(View layout) {
        this.layout = layout;
        this.layout.setTag(DataView.this);
    }

    public void notifyChange() {
        bindView(data);
    }

    public abstract void bindView(T data);

    /**
     * Uses MATCH_PARENT width and WRAP_CONTENT height; the root is detached from any current
     * parent first, since Android throws when adding a view that already has one.
     */
    public void addToView(ViewGroup root) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        root.addView(layout, params);
    }

    /**
     * Throws ClassCastException if the tag holds something else.
     */
    public static DataView fromViewTag(View view) {
        return (DataView) view.getTag();
    }

    @Override
    public void onDataChanged(T data) {
        notifyChange();
    }

    /**
     * Needs setView to have run, as only it assigns unbinder.
     */
    public void unBind() {
        unbinder.unbind();
    }

    public <M> void set(String key, M m) {
        extras.put(key, m);
    }

    public <M> M get(String key) {
        return (M) extras.get(key);
    }

    /**
     * Replaces the map rather than copying it, so later set calls write into the caller's map.
     */
    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
    public void setOnItemClickListener(BeanAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BeanAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BeanAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * A load-success callback, registered by both constructors, sets loaded. showEmpty combines that
 * flag, the isShowEmptyView switch and the real count. getCount, getItem, getItemViewType and
 * getView all consult showEmpty, so they switch to the placeholder together. An empty list
 * therefore shows no row at all until some page has loaded successfully.
 */
package net.duohuo.magappx.common.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Type;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Task;

/**
 * A paged list that, once loaded empty, shows one "nothing here" row: the picture set under
 * EMPTY_KEY_PIC and the text under EMPTY_KEY_HINT (background colour under BACK_ROUND), unless
 * isShowEmptyView is turned off.
 */
public class IncludeEmptyAdapter extends DataPageAdapter {

    public static final String EMPTY_KEY_PIC = "EMPTY_KEY_PIC";
    public static final String EMPTY_KEY_HINT = "EMPTY_KEY_HINT";
    public static final String BACK_ROUND = "back_round";

    public boolean isShowEmptyView = true;

    /**
     * Set by the first successful load and never reset, so a later load that comes back empty
     * shows the placeholder at once.
     */
    private boolean loaded = false;

    public IncludeEmptyAdapter(Activity activity, String url, String viewType) {
        super(activity, url, viewType);
        watchLoad();
    }

    public IncludeEmptyAdapter(Activity activity, String url, Type type, Class<? extends DataView> dataView) {
        super(activity, url, type, dataView);
        watchLoad();
    }

    private void watchLoad() {
        addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                loaded = true;
            }
        });
    }

    private boolean showEmpty() {
        return isShowEmptyView && loaded && super.getCount() == 0;
    }

    @Override
    public int getCount() {
        return showEmpty() ? 1 : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // The placeholder row has no data object behind it, so position 0 yields null while it
        // shows.
        return showEmpty() ? null : super.getItem(position);
    }

    @Override
    public int getViewTypeCount() {
        // One extra type is always declared, even while the placeholder is hidden, since ListView
        // reads the type count when the adapter is set rather than on each change.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder takes the index just past the parent's types. For a parent with 3 types,
        // types 0 to 2 stay the parent's and the placeholder is type 3.
        return showEmpty() ? super.getViewTypeCount() : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!showEmpty()) {
            return super.getView(position, convertView, parent);
        }
        // The placeholder is built fresh on every call, and convertView is not reused.
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 40dp of vertical padding converted to pixels; at density 2.0 this is 80 px on the top
        // and 80 px on the bottom.
        int padding = (int) (40 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(0, padding, 0, padding);
        Object background = get(BACK_ROUND);
        // Only an Integer under BACK_ROUND is applied as a background resource; any other value,
        // or none, leaves the default.
        if (background instanceof Integer) {
            layout.setBackgroundResource((Integer) background);
        }
        Object pic = get(EMPTY_KEY_PIC);
        if (pic instanceof Integer) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setImageResource((Integer) pic);
            layout.addView(imageView);
        }
        Object hint = get(EMPTY_KEY_HINT);
        TextView textView = new TextView(parent.getContext());
        // A missing or empty hint falls back to the built-in text. The text row is always added,
        // while the picture is added only when an Integer id is set.
        textView.setText(hint == null || TextUtils.isEmpty(hint.toString()) ? "暂无内容" : hint.toString());
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        return layout;
    }
}

/*
 * Extends DataPageAdapter so that an empty or missing data set shows a single placeholder row
 * instead of nothing. getCount reports 1 in that case and sets isShowEmpty. getView reads that
 * flag, checks the count again, then inflates the layout id stored under EMPTY_KEY_LAYOUT or falls
 * back to common_operate_layout. A tv_operate view in that layout, if present, passes taps to the
 * registered OnOperateListener, and OnClickUtil screens out fast repeat taps. Otherwise rows
 * render through the parent class as usual.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Type;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;

public class DynamicEmptyDapter extends DataPageAdapter {

    /**
     * Keys for values read through the inherited get. Only the layout key is read here.
     */
    public final String EMPTY_KEY_PIC = "EMPTY_KEY_PIC";
    public final String EMPTY_KEY_HINT = "EMPTY_KEY_HINT";
    public final String EMPTY_KEY_LAYOUT = "EMPTY_KEY_LAYOUT";
    private boolean isShowEmpty = false;

    public DynamicEmptyDapter(Activity activity, String key) {
        super(activity, key);
    }

    public DynamicEmptyDapter(Activity activity, String key, String fiter) {
        super(activity, key, fiter);
    }

    public DynamicEmptyDapter(Activity activity, String key, Type type, Class<? extends DataView> dataViewClass) {
        super(activity, key, type, dataViewClass);
    }


    @Override
    public int getCount() {
        // vaules is inherited. A null or empty list still reports one row, so the placeholder can
        // be drawn.
        if (vaules == null||vaules.isEmpty()) {
            isShowEmpty = true;
            return 1;
        }
        isShowEmpty = false;
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isShowEmpty && getCount() == 1) {
            View view;
            // The value stored under EMPTY_KEY_LAYOUT has to be an Integer layout id, or the cast
            // throws ClassCastException.
            if (get(EMPTY_KEY_LAYOUT) != null) {
                // Inflated fresh on each call with no parent, and convertView is not reused.
                view = View.inflate(context, (Integer) get(EMPTY_KEY_LAYOUT), null);
            } else {
                view = View.inflate(context, R.layout.common_operate_layout, null);
            }
            view.setVisibility(View.VISIBLE);
            View tvOperate = view.findViewById(R.id.tv_operate);
            // The operate button is optional, so custom layouts can leave it out.
            if (tvOperate != null) {
                tvOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onOperateListener != null) {
                            // The operation is skipped when OnClickUtil.isFastDoubleClick()
                            // returns true, and also when no listener is set.
                            if (!OnClickUtil.isFastDoubleClick()) {
                                onOperateListener.onOperate();
                            }
                        }
                    }
                });
            }
            return view;
        }
        return super.getView(position, convertView, parent);
    }

    private OnOperateListener onOperateListener;

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    public interface OnOperateListener {
        void onOperate();
    }
}

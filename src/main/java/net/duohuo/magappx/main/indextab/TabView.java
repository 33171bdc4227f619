package net.duohuo.magappx.main.indextab;

import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * One tab of the home screen's bottom bar: its icon (normal or focused) and name, its page, and
 * for the message tab the unread count or the new-message dot.
 */
public class TabView {

    public interface OnTabClickListener {
        void onTabClick(TabView tabView);
    }

    /**
     * Index of the tab in TabConfig.
     */
    public int position;

    /**
     * The page opens only for a signed-in user.
     */
    public boolean needLogin = false;

    final View view;
    final ImageView iconV;
    final TextView nameV;
    final TextView countV;
    final View newMsgV;
    final int iconNormal;
    final int iconFocused;
    final Class fragmentClass;
    Fragment fragment;

    /**
     * The inflated item must have the ids icon, name, count and new_msg.
     */
    TabView(View view, int position, int iconNormal, int iconFocused, Class fragmentClass) {
        this.view = view;
        this.position = position;
        this.iconNormal = iconNormal;
        this.iconFocused = iconFocused;
        this.fragmentClass = fragmentClass;
        iconV = (ImageView) view.findViewById(R.id.icon);
        nameV = (TextView) view.findViewById(R.id.name);
        countV = (TextView) view.findViewById(R.id.count);
        newMsgV = view.findViewById(R.id.new_msg);
    }

    public View getView() {
        return view;
    }

    void setFocused(boolean focused, int color) {
        // The icon swaps between the two resources. The name gets the given colour and the
        // selected state.
        iconV.setImageResource(focused ? iconFocused : iconNormal);
        nameV.setSelected(focused);
        nameV.setTextColor(color);
    }

    /**
     * A count above 0 shows the count; 0 or less hides it.
     */
    public void setUnReadCount(int count) {
        if (count > 0) {
            // Counts above 99 show as "99+": 150 gives "99+", 42 gives "42".
            countV.setText(count > 99 ? "99+" : String.valueOf(count));
            countV.setVisibility(View.VISIBLE);
        } else {
            countV.setVisibility(View.GONE);
        }
        // Only a negative count also hides the dot. A count of 0 hides the count but leaves the
        // dot as it was.
        if (count < 0) {
            newMsgV.setVisibility(View.GONE);
        }
    }

    /**
     * Text size (sp) of the count.
     */
    public void setMsgCountSize(int size) {
        countV.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMsgCountBg(int resId) {
        countV.setBackgroundResource(resId);
    }

    /**
     * The dot telling of new messages without a count.
     */
    public void setNewMsgIcon(boolean show) {
        // The dot never shows together with the count, so it depends on setUnReadCount having run
        // first.
        newMsgV.setVisibility(show && countV.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the icon and name (the tab's quick-post button is shown over it) or shows them again.
     */
    public void setItemVisible(int visibility) {
        // Only the icon and name change. The count and dot keep their own visibility.
        iconV.setVisibility(visibility);
        nameV.setVisibility(visibility);
    }
}

/*
 * Inflates the forum list header and fills its icon, name and description from a
 * ForumFragmentHeadBean. It can also move the header's inner strip (headV) into another container
 * and back. The view fields are assigned by ForumFragmentHeadDataView_ViewBinding. tabsAddTo and
 * resetTabs both detach headV from whatever parent holds it now, so they work as a pair: one lifts
 * the strip out and the other returns it to headLayout.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;

public class ForumFragmentHeadDataView extends DataView<ForumFragmentHeadBean> {

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.head)
    LinearLayout headV;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;


    public ForumFragmentHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.head_forum_list_fragment, null);
        setView(view);
    }

    @Override
    public void bindView(ForumFragmentHeadBean bean) {
        iconV.asCircle(5);
        iconV.loadView(bean.getIcon_tburl(), R.color.image_def);
        nameV.setText(bean.getName());
        desV.setText(bean.getDes());
    }


    /**
     * Returns the strip to headLayout, its parent in the inflated header layout.
     */
    public void resetTabs() {
        tabsAddTo(headLayout);
    }


    public void tabsAddTo(ViewGroup view) {
        ViewGroup oldH = (ViewGroup) headV.getParent();
        // The strip already sits in the requested container, so there is nothing to move.
        if (view == oldH) {
            return;
        }
        // Pins the old parent to the strip's measured height before removal, so it keeps its space
        // once the strip leaves. This is skipped while headV has not been laid out yet (height 0).
        if (headV.getHeight() > 0) {//设置一个基本高度
            ViewGroup.LayoutParams hp = oldH.getLayoutParams();
            hp.height = headV.getHeight();
            oldH.setLayoutParams(hp);
        }
        oldH.removeView(headV);
        view.addView(headV);
    }

}

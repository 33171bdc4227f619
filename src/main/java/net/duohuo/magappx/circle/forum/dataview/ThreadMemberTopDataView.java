/*
 * Shows a list of members in a LinearLayout taken from an inflated item layout. Each bind clears
 * the container and adds a title row. It then appends the root view of one ShowMemberDataView per
 * ShowMember, in list order.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowMemberDataView;
import net.duohuo.magappx.circle.show.model.ShowMember;

public class ThreadMemberTopDataView extends DataView<List<ShowMember>> {

    public ThreadMemberTopDataView(Context context) {
        super(context);

        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.thread_moderator_member_item, null);
        setView(view);
    }

    @BindView(R.id.tops)
    LinearLayout topsV;
    List<ShowMemberDataView> showMemberDataViews = new ArrayList();

    @Override
    public void bindView(List<ShowMember> data) {
        topsV.removeAllViews();
        // The title row is inflated again on each bind, because removeAllViews dropped the
        // previous one.
        topsV.addView(LayoutInflater.from(context).inflate(R.layout.data_view_circle_title,null));
        for (int i = 0; i < data.size(); i++) {
            ShowMember member = data.get(i);
            ShowMemberDataView dataView;
            // Reuses the cached ShowMemberDataView for index i when the list holds one; otherwise
            // it creates a new one.
            if (showMemberDataViews.size() > i) {
                dataView = showMemberDataViews.get(i);
            } else {
                dataView = new ShowMemberDataView(context);
            }
            dataView.setData(member);
            topsV.addView(dataView.getRootView());
        }

    }
}

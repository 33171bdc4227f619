/*
 * Shows a sort-order selector bar above a forum thread list. Binding a list of order options shows
 * the bar, and binding null hides it. Clicking forumOrder opens an ActionSheet with a "排序" header
 * that lists the bound options. Choosing an option writes its name into the label and reports it
 * through the OnAction callback registered with setOnAction.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.ActionSheet;

public class ForumMultipleTabDataView extends DataView<List<ThreadCircle.OrdersBean>> {

    @BindView(R.id.order_name)
    TextView orderNameV;
    @BindView(R.id.ll_forum_select_tab)
    View llForumSelectTabV;

    public ForumMultipleTabDataView(Context context) {
        super(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_multiple_tab_view, null);
        setView(viewGroup);
    }

    @Override
    public void bindView(List<ThreadCircle.OrdersBean> itemBean) {
        // Only null hides the bar; an empty, non-null list still shows it.
        llForumSelectTabV.setVisibility(itemBean == null ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.forumOrder)
    public void forumOrderClick(){

        ActionSheet as = new ActionSheet(context);
        View v = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        // The reused sheet header hides its name field and shows only the description text.
        v.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView) v.findViewById(R.id.des)).setText("排序");
        as.addItemView(v);
        // The bound list is passed as a raw List, and the listener below casts each chosen item
        // back to OrdersBean.
        as.setItems((List) getData());
        // context must be an Activity, or this cast throws.
        as.show((Activity)context);

        as.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object o) {
                ThreadCircle.OrdersBean ordersBean = (ThreadCircle.OrdersBean) o;
                orderNameV.setText(ordersBean.name);
                // The callback is optional; the label is updated even when no callback is set.
                if(onAction != null){
                    onAction.onOrderChange(ordersBean);
                }
            }
        });
    }

    /**
     * Set by the owner through setOnAction and read only when an option is chosen.
     */
    OnAction onAction;

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    public interface OnAction{
        public void onOrderChange(ThreadCircle.OrdersBean ordersBean);
    }

}

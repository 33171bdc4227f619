/*
 * Header bar for a forum thread list, with a category button, a classify button, an order button
 * and a filter box. Each of the three buttons rebuilds the shared commonList from the bound
 * ThreadCircle and shows it in an ActionSheet under an inflated title row. On a selection it
 * updates the header labels through resetOtherView and reports the choice to the OnAction
 * listener. bindView only records whether the circle has sorts, and the click handlers read
 * getData(), so a bind must come before any click.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadCircle.OrdersBean;
import net.duohuo.magappx.circle.forum.model.ThreadCircle.SortsBean.TypesBeanXX;
import net.duohuo.magappx.circle.forum.model.ThreadCircle.TypesBeanX.TypesBean;
import net.duohuo.magappx.common.view.ActionSheet;

public class ForumTabHeadView extends DataView<ThreadCircle> {

    @BindView(R.id.all)
    LinearLayout allV;
    @BindView(R.id.forumClassify)
    LinearLayout forumClassifyV;
    @BindView(R.id.forumOrder)
    LinearLayout forumOrderV;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.classifyTv)
    TextView classifyTv;
    @BindView(R.id.orderTv)
    TextView orderTv;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.filterBox)
    LinearLayout filterBox;  // 筛选框
    @BindView(R.id.empty)
    View emptyV;

    @BindColor(R.color.grey_light)
    int greyLight;
    @BindColor(R.color.link)
    int link;

    /**
     * Receiver of the user's choices; every handler skips its callback while this is null.
     */
    OnAction onAction;

    /**
     * True when the bound data has sorts. It keeps the classify button visible and is the only
     * thing that lets resetOtherView change the filter box.
     */
    private boolean hasClassify;

    /**
     * One list shared by all three pickers; each click handler clears and refills it before
     * passing it to its own sheet.
     */
    List commonList = new ArrayList();
    /**
     * Reset to false at the start of every category choice and set only for the elite entry.
     * resetOtherView also reads it to put "全部" back on the first label when no label is given.
     */
    private boolean isClickElite;   // 精华被点击

    public ForumTabHeadView(Context context){
        super(context);
        View view=LayoutInflater.from(context).inflate(R.layout.circle_head_data_view,null);
        setView(view);
    }

    @Override
    public void bindView(ThreadCircle data) {
        if (data.getSorts() != null) {
            hasClassify = true;
        } else {
            hasClassify = false;
        }
        // INVISIBLE rather than GONE, so the classify button still takes its space in the layout
        // when the circle has no sorts.
        forumClassifyV.setVisibility( hasClassify ? View.VISIBLE : View.INVISIBLE);
    }

    // 全部
    @OnClick(R.id.all)
    public void allClick(View view) {
        ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle threadCircle = getData();
        commonList.clear();
        // Two pseudo-types with negative ids lead the list: -1 for the default listing and -2 for
        // elite posts. The selection handler tells them apart from the real types by these ids
        // alone.
        TypesBean def = new TypesBean();
        def.setId(-1);
        def.setName("默认");
        commonList.add(def);

        TypesBean elite = new TypesBean();
        elite.setId(-2);
        elite.setName("精华帖");
        commonList.add(elite);

        // Real types are appended only when both the wrapper and its inner list exist; otherwise
        // the sheet shows just the two pseudo-types.
        if(threadCircle.getTypes() != null && threadCircle.getTypes().getTypes() != null){
            commonList.addAll(threadCircle.getTypes().getTypes());
        }
        // The shared title row is reused for every picker: its name view is hidden and des carries
        // the sheet title.
        View headView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic,null);
        headView.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView)headView.findViewById(R.id.des)).setText("类别");
        actionSheet.addItemView(headView);

        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object o) {
                isClickElite = false;
                TypesBean type = (TypesBean) o;
                // 默认和精华帖：重置标题并切换精华状态
                if (type.getId() == -1 || type.getId() == -2) {
                    if(-2 == type.getId()){
                        isClickElite = true;
                    }
                    resetOtherView(isClickElite ? "精华帖" : "全部",
                            isClickElite ? "分类" : null,
                            isClickElite ? "排序" : null,
                            isClickElite ? 0 : -1);
                    if (onAction != null) {
                        onAction.onHotChange(isClickElite);
                    }
                } else {
                    // A real type puts its own name on the first label, leaves everything else as
                    // it is, and goes to onTypeChange.
                    resetOtherView(type.getName(), null, null, -1);
                    if (onAction != null) {
                        onAction.onTypeChange(type);
                    }
                }
            }
        });
    }

    // 分类
    @OnClick(R.id.forumClassify)
    public void forumClassifyClick() {
        ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle threadCircle = getData();
        commonList.clear();
        // Only a default entry with id -1 comes before the sorts from the data.
        TypesBeanXX sort1 = new TypesBeanXX();
        sort1.setName("默认");
        sort1.setId(-1);
        commonList.add(sort1);
        if( threadCircle.getSorts() != null && threadCircle.getSorts().getTypes() != null){
            commonList.addAll(threadCircle.getSorts().getTypes());
        }

        View headView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic,null);
        headView.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView)headView.findViewById(R.id.des)).setText("分类信息");
        actionSheet.addItemView(headView);

        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object o) {
                TypesBeanXX sort = (TypesBeanXX) o;
                // Default (-1) restores the "分类" label and hides the filter box (0). Any real sort
                // shows its name and makes the filter box visible (1), in both cases only when
                // hasClassify. The listener gets the sort either way.
                if (sort.getId() == -1) {
                    resetOtherView(null, "分类", null, 0);
                } else {
                    resetOtherView(null, sort.getName(), null, 1);
                }
                if (onAction != null) {
                    onAction.onSortChange(sort);
                }
            }
        });
    }

    // 排序
    @OnClick(R.id.forumOrder)
    public void forumOrderClick() {
        ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle threadCircle = getData();
        commonList.clear();
        // Orders have no pseudo entry; when the data has no orders the sheet opens with an empty
        // list.
        if( threadCircle.getOrders() != null){
            commonList.addAll(threadCircle.getOrders());
        }

        View headView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic,null);
        headView.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView)headView.findViewById(R.id.des)).setText("排序");
        actionSheet.addItemView(headView);

        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object o) {
                OrdersBean order = (OrdersBean) o;
                if (onAction != null) {
                    onAction.onOrderChange(order);
                }
                // An order named "默认" brings back the placeholder "排序"; the filter box is left
                // alone (-1). Unlike the other two pickers, this one notifies the listener before
                // the labels change.
                resetOtherView(null, null, "默认".equals(order.getName())?"排序":order.getName(), -1);
            }
        });
    }

    // 筛选
    @OnClick(R.id.filterBox)
    public void filterBoxClick() {
        // Only forwards the tap; the header itself changes nothing here.
        if (onAction != null) {
            onAction.onSortByFilter();
        }
    }

    /**
     * A null or empty label argument leaves that label unchanged. selectTvVis of -1 leaves the
     * filter box as it is, 1 shows it and 0 hides it, but only when hasClassify. The isClickElite
     * branch means that after an elite pick, a later sort or order choice also turns the first
     * label back to "全部", while isClickElite stays true.
     */
    private void resetOtherView(String allType, String classType, String order, int selectTvVis) {
        if (!TextUtils.isEmpty(allType)) {
            allTv.setText(allType);
        }else if(isClickElite){
            allTv.setText("全部");
        }
        if (!TextUtils.isEmpty(classType)) {
            classifyTv.setText(classType);
        }
        if (!TextUtils.isEmpty(order)) {
            orderTv.setText(order);
        }
        if (selectTvVis != -1) {
            if (hasClassify)
                filterBox.setVisibility(selectTvVis == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    public void setFilterBox(boolean hasFilter) {
    }

    /**
     * Called after a picker choice. onHotChange gets true for the elite entry and false for the
     * default one.
     */
    public interface OnAction {
        // 类别切换
        void onTypeChange(TypesBean type);

        // 分类切换
        void onSortChange(TypesBeanXX sort);

        // 排序切换
        void onOrderChange(OrdersBean order);

        // 筛选
        void onSortByFilter();

        // 精华帖切换
        void onHotChange(boolean isElite);
    }
}

/*
 * Renders the header above a circle's thread list: the circle's name, icon, info and join button,
 * rows of type and sort chips, an order picker, a hot toggle and a filter box. The header and its
 * inner chip views share the selection state checkedType, checkedSort, order and hot. A click
 * changes that state, calls notifyChange so the views bind again, and then reports the choice
 * through OnAction if one is set. The first setData needs a ThreadCircle with at least one order,
 * because the header falls back to the first order. The join button posts a follow or unfollow
 * request, and only a successful result flips the local joined flag.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.ThreadInfoActivity;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;

public class ThreadListHeadDataView extends DataView<ThreadCircle> {

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(net.duohuo.core.R.id.info)
    TextView infoV;
    @BindView(R.id.join)
    ImageView joinV;
    @BindView(R.id.type_box)
    LinearLayout typeBox;
    @BindView(R.id.sort_box)
    LinearLayout sortBox;
    @BindView(R.id.order_text)
    TextView orderTextV;
    @BindView(R.id.order_box)
    LinearLayout orderBox;
    @BindView(R.id.filter_text)
    TextView filterTextV;
    @BindView(R.id.filter_box)
    LinearLayout filterBox;
    @BindView(R.id.filte_icon)
    ImageView filterIconV;
    @BindView(R.id.filter_hot)
    TextView filterHotV;
    @BindView(R.id.tops_box)
    LinearLayout topsBox;
    @BindView(R.id.circle_box)
    @ClickAlpha
    LinearLayout circleBox;
    @BindView(R.id.type_scroll_view)
    HorizontalScrollView typeScrollView;
    /**
     * Id of the selected sort chip, or -1 when none is selected; SortDataView.onClick writes it
     * and SortDataView.bindView compares it with each chip's id.
     */
    public int checkedSort = -1;
    /**
     * Id of the selected type chip, or -1 for none; it is read and written the same way by
     * TypeDataView.
     */
    public int checkedType = -1;
    @BindView(net.duohuo.core.R.id.right_icon)
    View rightIconV;
    /**
     * Stays null until the first setData picks orders[0]; after that only an ActionSheet choice
     * replaces it, so later setData calls keep the user's order.
     */
    ThreadCircle.OrdersBean order;

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * Optional listener; every click handler checks it for null before calling it.
     */
    OnAction onAction;

    @BindColor(R.color.grey_dark)
    int grey_dark;
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int greyLight;
    @BindDimen(R.dimen.text_content)
    int text_content;
    /**
     * Toggled by hotClick; bindView uses it to pick the link or grey look of filterHotV.
     */
    public boolean hot = false;

    /**
     * Each callback runs after the header has already updated its own state and bound its views
     * again.
     */
    public interface OnAction {
        public void onTypeChange(ThreadCircle.TypesBeanX.TypesBean typesBean);

        public void onSortChange(ThreadCircle.SortsBean.TypesBeanXX typesBeanXX);

        public void onSortByFilter();

        public void onOrderChange(ThreadCircle.OrdersBean orderBean);

        public void onHotChange(boolean hot);
    }


    public ThreadListHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.forum_thread_head, null);
        setView(view);
    }

    @Override
    public void setData(ThreadCircle data) {
        // Assigned before delegating to super.setData because bindView reads order.getName(); an
        // empty orders list makes get(0) throw on the first call.
        if (order == null) {
            order = data.getOrders().get(0);
        }
        super.setData(data);
    }

    @Override
    public void bindView(ThreadCircle circleBean) {
        // A null circle leaves every view as it was.
        if (circleBean == null) {
            return;
        }
        nameV.setText(circleBean.getName());
        iconV.asCircle();
        iconV.loadView(circleBean.getIcon(), R.color.image_def);
        infoV.setText(circleBean.getInfo());

        // The join icon shows only for a real circle the user has not joined. For example,
        // joined=false and id=12 gives VISIBLE, while id=0 gives GONE whatever the joined flag is.
        joinV.setVisibility(!circleBean.isJoined() && circleBean.getId() != 0 ? View.VISIBLE : View.GONE);

        boolean hasType = false;
        boolean hasSort = false;
        ThreadCircle.TypesBeanX ts = circleBean.getTypes();
        // A type list counts only when it is non-null and non-empty; otherwise bindTypes is
        // skipped and the chips already in typeBox are left alone.
        if (ts != null && ts.getTypes() != null && ts.getTypes().size() > 0) {
            hasType = true;
        }
        if (hasType) {
            bindTypes(ts.getTypes());
        }
        ThreadCircle.SortsBean ss = circleBean.getSorts();
        if (ss != null && ss.getTypes() != null && ss.getTypes().size() > 0) {
            hasSort = true;
        }
        if (hasSort) {
            bindSorts(ss.getTypes());
        }
        // The scroll view that holds both chip rows shows when either list has entries.
        typeScrollView.setVisibility(hasSort || hasType ? View.VISIBLE : View.GONE);
        orderTextV.setText(order.getName());
        filterHotV.setBackgroundResource(hot ? R.drawable.btn_round_link_border : R.drawable.btn_round_grey_border);
        filterHotV.setTextColor(hot ? link : greyLight);

        // Id 0 also hides the right arrow, and circleBoxClick ignores clicks for id 0.
        if (circleBean.getId() == 0) {
            rightIconV.setVisibility(View.GONE);
        }
    }

    /**
     * Pool of type chips, kept in the same order as the chip views added to typeBox.
     */
    List<TypeDataView> typeDataViews = new ArrayList<>();

    /**
     * Reuses the chip at index j when one exists, and otherwise creates one and appends it to
     * typeBox with a 10dp left margin. Chips beyond the list's size are then trimmed, so the pool
     * always ends with exactly types.size() entries.
     */
    public void bindTypes(List<ThreadCircle.TypesBeanX.TypesBean> types) {
        for (int j = 0; j < types.size(); j++) {
            ThreadCircle.TypesBeanX.TypesBean type = types.get(j);
            TypeDataView view;
            if (typeDataViews.size() > j) {
                view = typeDataViews.get(j);
            } else {
                view = new TypeDataView(context);
                typeDataViews.add(view);
                int grap = IUtil.dip2px(context, 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = grap;
                typeBox.addView(view.getRootView(), params);
            }
            view.setData(type);
        }
        // Trims from the end so the lower indexes stay valid. For example, with 5 chips and 3
        // types, m runs 4 then 3, and each of those chips is reset and detached from typeBox.
        for (int m = typeDataViews.size() - 1; m > types.size() - 1; m--) {
            TypeDataView view = typeDataViews.get(m);
            typeDataViews.remove(view);
            view.reset();
            typeBox.removeView(view.getRootView());
        }

    }

    /**
     * Pool of sort chips, matched to the children of sortBox in the same way as typeDataViews.
     */
    List<SortDataView> sortDataViews = new ArrayList<>();

    /**
     * Same reuse-then-trim scheme as bindTypes, applied to sortBox and sortDataViews.
     */
    public void bindSorts(List<ThreadCircle.SortsBean.TypesBeanXX> sorts) {
        for (int j = 0; j < sorts.size(); j++) {
            ThreadCircle.SortsBean.TypesBeanXX sort = sorts.get(j);
            SortDataView view;
            if (sortDataViews.size() > j) {
                view = sortDataViews.get(j);
            } else {
                view = new SortDataView(context);
                sortDataViews.add(view);
                int grap = IUtil.dip2px(context, 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = grap;
                sortBox.addView(view.getRootView(), params);
            }
            view.setData(sort);
        }
        for (int m = sortDataViews.size() - 1; m > sorts.size() - 1; m--) {
            SortDataView view = sortDataViews.get(m);
            sortDataViews.remove(view);
            view.reset();
            sortBox.removeView(view.getRootView());
        }
    }

    @OnClick(R.id.filter_box)
    public void onFilterClick(View v) {
        if (onAction != null) {
            onAction.onSortByFilter();
        }
    }

    /**
     * Lists the circle's orders in an ActionSheet; the cast of context means the header must live
     * in an Activity. The chosen item is stored as order, and notifyChange rebinds so orderTextV
     * shows its name before the listener is told.
     */
    @OnClick(R.id.order_box)
    public void orderClick(View v) {
        ActionSheet actionSheet = new ActionSheet(context);
        actionSheet.setItems(getData().getOrders());
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object object) {
                order = (ThreadCircle.OrdersBean) object;
                notifyChange();
                if (onAction != null) {
                    onAction.onOrderChange(order);
                }
            }
        });
    }

    /**
     * Flips hot first so that the rebind and the callback both see the new value.
     */
    @OnClick(R.id.filter_hot)
    public void hotClick(View v) {
        hot = !hot;
        notifyChange();
        if (onAction != null) {
            onAction.onHotChange(hot);
        }
    }

    /**
     * Opens ThreadInfoActivity only for a non-zero circle id; the id is passed as a String extra
     * and fid as-is.
     */
    @OnClick(R.id.circle_box)
    public void circleBoxClick(View v) {
        if (getData().getId() != 0) {
            Intent intent = new Intent();
            intent.setClass(context, ThreadInfoActivity.class);
            intent.putExtra("fid", getData().getFid());
            intent.putExtra("circle_id", "" + getData().getId());
            context.startActivity(intent);
        }
    }

    /**
     * Runs once the user is logged in. The endpoint is chosen from the current joined flag,
     * unfollow if joined and follow otherwise. On success the flag is flipped, a
     * "circle_join_change" event is fired, and the header rebinds so the join icon matches.
     */
    @OnClick(R.id.join)
    public void joinClick(View v) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String api = getData().isJoined() ? "http://app.example/mag/circle/v1/show/circleCancleAttention" : "http://app.example/mag/circle/v1/show/circleAttention";
                Net.url(api).param("circle_id", getData().getId()).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            getData().setJoined(!getData().isJoined());
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");
                            notifyChange();
                        }
                    }
                });
            }
        });
    }

    /**
     * A true argument gives grey text with icon_filter_n, and false gives link-colored text with
     * icon_filter_f; each sort chip click passes true.
     */
    public void setFilterBox(boolean sort) {
        filterTextV.setTextColor(sort ? greyLight : link);
        filterIconV.setImageResource(sort ? R.drawable.icon_filter_n : R.drawable.icon_filter_f);
    }

    /**
     * Chip for one type. It is highlighted, with a white label on the link background, when its id
     * equals the outer header's checkedType.
     */
    class TypeDataView extends DataView<ThreadCircle.TypesBeanX.TypesBean> implements View.OnClickListener {

        TextView textView;

        public TypeDataView(Context context) {
            super(context);
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.text_sort, null);
            textView.setOnClickListener(this);
            setView(textView);
        }

        @Override
        public void bindView(ThreadCircle.TypesBeanX.TypesBean data) {
            textView.setText(data.getName());
            if (checkedType == data.getId()) {
                textView.setBackgroundResource(R.drawable.btn_round_link_n);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setBackgroundResource(R.drawable.bg_round_grey);
                textView.setTextColor(grey_dark);
            }
        }

        /**
         * Clicking the chip that is already selected clears the selection to -1, and clicking any
         * other chip selects it. For example, with checkedType 3, clicking chip 3 leaves every
         * chip grey, while clicking chip 5 highlights only chip 5. All chips rebind so the
         * previously highlighted one turns grey.
         */
        @Override
        public void onClick(View v) {
            ThreadCircle.TypesBeanX.TypesBean typesBean = getData();
            if (checkedType != typesBean.getId()) {
                typesBean.setSelect(true);
                checkedType = typesBean.getId();
            } else {
                typesBean.setSelect(false);
                checkedType = -1;
            }
            for (TypeDataView sortDataView : typeDataViews) {
                sortDataView.notifyChange();
            }

            if (onAction != null) {
                onAction.onTypeChange(typesBean);
            }
        }
    }

    /**
     * Chip for one sort option, highlighted when its id equals the outer header's checkedSort.
     */
    class SortDataView extends DataView<ThreadCircle.SortsBean.TypesBeanXX> implements View.OnClickListener {

        TextView textView;

        public SortDataView(Context context) {
            super(context);
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.text_sort, null);
            textView.setOnClickListener(this);
            setView(textView);
        }

        @Override
        public void bindView(ThreadCircle.SortsBean.TypesBeanXX data) {
            textView.setText(data.getName());
            if (checkedSort == data.getId()) {
                textView.setBackgroundResource(R.drawable.btn_round_link_n);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setBackgroundResource(R.drawable.bg_round_grey);
                textView.setTextColor(grey_dark);
            }

        }

        /**
         * Each click, including one that deselects, shows the filter box and gives it the grey
         * style before the sort selection toggles the same way as TypeDataView.onClick.
         */
        @Override
        public void onClick(View v) {
            setFilterBox(true);
            filterBox.setVisibility(View.VISIBLE);
            ThreadCircle.SortsBean.TypesBeanXX typesBeanXX = getData();
            if (checkedSort != typesBeanXX.getId()) {
                typesBeanXX.setSelect(true);
                checkedSort = typesBeanXX.getId();
            } else {
                typesBeanXX.setSelect(false);
                checkedSort = -1;
            }
            for (SortDataView sortDataView : sortDataViews) {
                sortDataView.notifyChange();
            }
            if (onAction != null) {
                onAction.onSortChange(typesBeanXX);
            }
        }

    }
}

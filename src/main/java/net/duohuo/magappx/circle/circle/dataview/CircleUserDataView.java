package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleUpdateCount;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * List row for a joined circle: icon, name, a flipper of recent post titles and an unread count
 * badge.
 */
public class CircleUserDataView extends DataView<CircleItem> {

    @BindView(R.id.flipper)
    ViewFlipper fiipperV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.updatecount)
    TextView updatecountV;

    @BindView(R.id.item_view)
    View itemV;



    public CircleUserDataView(Context context) {
        super(context);
        // Inflated with a null parent, so the layout's root layout params are not applied here.
        ViewGroup itemView =  (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_item_user, null);
        setView(itemView);
    }

    @Override
    public void bindView(CircleItem data) {
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(data.getIconSmall(), R.color.image_def);
        nameV.setText(data.getName());

        fiipperV.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        List<CircleItem.NewContent> newsList = data.getList();
        if(newsList != null && newsList.size() > 0) {
            // Only as many flipper children as there are titles get new text; extra children keep
            // whatever text they held from an earlier bind.
            for(int i = 0; i < fiipperV.getChildCount(); i ++) {
                TextView textView = (TextView) fiipperV.getChildAt(i);
                if(i < newsList.size()) {
                    textView.setText(TextFaceUtil.parseFaceLink(newsList.get(i).getTitle()));
                }
            }
            fiipperV.startFlipping();
        }  else {
            // With no recent titles, the summary goes into whichever child is showing now and
            // flipping stops, so that text stays visible.
            TextView textView = (TextView) fiipperV.getCurrentView();
            textView.setText(TextFaceUtil.parseFaceLink(data.getSimpledes()));
            fiipperV.stopFlipping();
        }

        // Zero or negative hides the badge; above 99 shows "99+", e.g. 150 becomes "99+".
        updatecountV.setVisibility(data.getUpdateCount() <= 0 ? View.GONE : View.VISIBLE);
        updatecountV.setText(data.getUpdateCount() > 99 ? "99+" : data.getUpdateCount() + "");
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        // A horizontally scrolled row ignores the tap, so a swipe ending on the row does not open
        // it.
        if (getRootView().getScrollX() != 0) {
            return;
        }
        if (TextUtils.isEmpty(getData().getLink())) {
            return;
        }
        DhDB db = Ioc.get(DhDB.class);

        // The stored total for this circle is what later reads compare against; saving the current
        // total here marks the circle as read.
        CircleUpdateCount updateCount = db.queryFrist(CircleUpdateCount.class, "catid=?", getData().getId());
        if (updateCount == null) {
            updateCount = new CircleUpdateCount();
            updateCount.catid = getData().getId() + "";
        }
        updateCount.count = getData().getTotalcount();
        db.save(updateCount);
        // The badge is cleared locally before navigating, and notifyChange rebinds the row to hide
        // it.
        getData().setUpdateCount(0);
        UrlScheme.toUrl(context, getData().getLink());
        notifyChange();
    }

    @OnLongClick(R.id.item_view)
    public boolean onLongClick() {
        ActionSheet actionSheet  = new ActionSheet(context);
        actionSheet.setItems(new String[]{"置顶", "退出圈子"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                switch (item) {
                    case 0:
                        onTop();
                        break;
                    case 1:
                        onQuit();
                        break;
                }
            }
        });
        actionSheet.show((Activity) context);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * Pins this circle; the list reloads only when the server reports success.
     */
    public void onTop() {
        Net net = Net.url("http://app.example/mag/circle/v1/circle/toTopMyCircle");
        net.param("circle_id", getData().getId());
        net.showProgress(true);
        net.post(new Task<Result>() {

            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    ((DataPageAdapter)getAdapter()).refresh();
                }
            }
        });
    }

    /**
     * Asks for confirmation, then leaves the circle; the server message is shown as a toast
     * whether or not the call succeeded.
     */
    public void onQuit() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {

            @Override
            public void onClick(int which) {
                if(which == DialogInterface.BUTTON_POSITIVE) {
                    Net net = Net.url("http://app.example/mag/circle/v1/show/circleCancleAttention");
                    net.param("circle_id", getData().getId());
                    net.post(new Task<Result>() {

                        @Override
                        public void onResult(Result data) {
                            if(data.success()) {
                                ((DataPageAdapter)getAdapter()).refresh();
                            }
                            Ioc.get(IDialog.class).showToastShort(context, data.msg());
                        }
                    });
                }
            }
        });
    }

}

/*
 * Shows one saved favourite in the user's collection list and handles taps on it. bindView picks
 * one of two layouts depending on whether the item has a picture. It shows or hides the other
 * user's block depending on whether toUserId is 0. A tap opens the item's link through UrlScheme.
 * A long press confirms, asks the server to cancel the favourite, and on success drops the row
 * from the adapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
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
import net.duohuo.magappx.main.user.model.UserCollectItem;

/**
 * The annotated widgets are filled by UserCollectDataView_ViewBinding, and collectBoxV's touch
 * feedback comes from UserCollectDataView$$Proxy.
 */
public class UserCollectDataView extends DataView<UserCollectItem> {

    @BindView(R.id.collect_box)
    @ClickAlpha
    View collectBoxV;
    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.box2)
    View box2V;

    @BindView(R.id.title1)
    TextView title1V;
    @BindView(R.id.theme1)
    TextView theme1V;

    @BindView(R.id.theme2)
    TextView theme2V;
    @BindView(R.id.title2)
    TextView title2V;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(R.id.sparetimeone)
    TextView sparetimeOneV;

    @BindView(R.id.sparetimetwo)
    TextView sparetimeTwoV;

    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.head)
    FrescoImageView headV;


    public UserCollectDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_collect_item, null);
        setView(view);
        // The picture is square and sized to a quarter of the screen width after 30dp of margins;
        // for example, with a 1080px display and 30dp equal to 90px, (1080-90)/4 gives 247px.
        int width = (IUtil.getDisplayWidth()-IUtil.dip2px(context,30))/4;
        layoutPic(picV, width, width);
    }

    /**
     * The image's parent must be a LinearLayout, or the cast of its layout params throws
     * ClassCastException.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        p.width = width;
        p.height = height;
        // The size is handed to the image view and also written into the layout params, so both
        // the loaded image and the layout use the same size.
        imageView.setWidthAndHeight(width, height);
        imageView.setLayoutParams(p);
    }


    @Override
    public void bindView(UserCollectItem data) {
        // A null item leaves the row showing whatever it last displayed.
        if (data == null) {
            return;
        }
        // An item with toUserId 0 counts as a topic: the other-user block is hidden and the time
        // is shown inside the content box.
        final boolean topic = data.getToUserId() == 0;
        // Only null counts as no picture, so an empty string still selects box1.
        boolean pic = data.getPic() != null;        //是否有图片
        box1V.setVisibility(pic ? View.VISIBLE : View.GONE);    //有图展示box1
        box2V.setVisibility(pic ? View.GONE : View.VISIBLE);    //无图展示box2

        // The other-user block is found by id on every bind rather than kept in a bound field.
        getRootView().findViewById(R.id.toUserLayout).setVisibility(topic ?  View.GONE :  View.VISIBLE);
        if(!topic){
            timeV.setText(data.getCreateTimeStr());
            userNameV.setText(data.getName());
            headV.loadView(data.getHead(), R.color.image_def, true);
        }

        if (pic) {
            picV.loadView(data.getPic(), R.color.image_def);
            title1V.setText(data.getTitle());
            theme1V.setText(data.getCatName());
            // The spare time inside each box is shown only for topics; other items show their time
            // in the user block instead.
            sparetimeOneV.setVisibility(topic ? View.VISIBLE : View.GONE);
            sparetimeOneV.setText(data.getCreateTimeStr());
        } else {
            title2V.setText(data.getTitle());
            theme2V.setText(data.getCatName());
            sparetimeTwoV.setVisibility(topic ? View.VISIBLE : View.GONE);
            sparetimeTwoV.setText(data.getCreateTimeStr());
        }
    }

    /**
     * Does nothing when there is no data or the link is empty; otherwise it navigates through
     * UrlScheme.
     */
    @OnClick(R.id.collect_box)
    public void collectBoxClick(){
        UserCollectItem data = getData();
        if(data == null){
            return;
        }
        String scheme = data.getLink();
        if(TextUtils.isEmpty(scheme) ){
            return;
        }
        UrlScheme.toUrl(context,scheme);
    }

    @OnLongClick(R.id.collect_box)
    public boolean collectBoxOnLongClick(){
        // Returns true right away, so the long press is consumed whatever the user picks in the
        // dialog.
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除这条收藏？", new DialogCallBack() {
            @Override
            public void onClick(int position) {
                if(position == DialogInterface.BUTTON_POSITIVE){
                    Net net = Net.url("http://app.example/mag/user/v1/User/cancelCollect");
                    // The favourite is identified by its key, read from the row's data when the
                    // user confirms.
                    net.param("key", getData().getKey());
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                Ioc.get(IDialog.class).showToastShort(getContext(), "删除成功");
                                // Removes the entry from the adapter's value list at this row's
                                // position; a failed request leaves the list unchanged and shows
                                // nothing.
                                getAdapter().getValues().remove(getPosition());
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
        // Returning true consumes the long press, so it is marked as handled.
        return true;
    }
}

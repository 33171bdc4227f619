/*
 * Renders one ShowMember as a swipeable row of a business circle's member list, with avatar,
 * optional certification badge, name, a set-or-cancel-admin button and a delete button. bindView
 * fills the views and uses the item's edit flags to choose which swipe buttons are visible.
 * Tapping the row opens the user's home page. The admin and delete handlers first pass through
 * UserApi.afterLogin, then post to the business API with ids from the bound item. On a result they
 * close the swipe menu and fire "businessManagerChange" on the EventBus from Ioc.
 * BusinessMemberHeadDataView reuses this row for its manager list.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.login.UserApi;

public class BusinessMemberDataView extends DataView<ShowMember>{


    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.sex)
    ImageView sexV;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.setAdmin)
    TextView setAdminV;
    @BindView(R.id.item_member)
    @ClickAlpha
    View itemV;

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.btnDelete)
    View btnDeleteV;

    /**
     * Shows the user name through a separate helper that is built over the same inflated view, so
     * it must be created before or alongside setView.
     */
    UserNameDataView nameDataView;

    public BusinessMemberDataView(Context context) {
        super(context);
        // Inflated with no parent; the view only gets layout params from whatever container later
        // adds it.
        View view = View.inflate(context,R.layout.business_member_item,null);
        nameDataView = new UserNameDataView(context,view);
        setView(view);
    }

    @Override
    public void bindView(ShowMember item) {
        headV.loadView(item.getHead(),R.color.grey_bg,true);
        // TextUtils.isEmpty is true for both null and "", so a missing certification URL hides the
        // badge instead of loading nothing.
        if(TextUtils.isEmpty(item.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getCertPicUrl(),R.color.image_def);
        }
        nameDataView.setData(item);
        // The label follows the current status: a manager gets "取消管理员" (cancel admin), anyone else
        // gets "设置管理员" (set admin).
        setAdminV.setText(item.isManager()?"取消管理员":"设置管理员");
        // Admin editing wins over delete editing. isEditAdmin=true shows both buttons even when
        // isEditDelete is false. Only isEditDelete shows delete alone. Neither flag hides both.
        if(item.isEditAdmin()){
            setSwipeOpen(true,true);
        }else if(item.isEditDelete()){
            setSwipeOpen(false,true);
        } else {
            setSwipeOpen(false,false);
        }

    }

    /**
     * Only toggles button visibility between VISIBLE and GONE; it does not open or close the swipe
     * menu itself.
     */
    public void setSwipeOpen(boolean admin,boolean delete) {
        setAdminV.setVisibility((admin)?(View.VISIBLE):(View.GONE));
        btnDeleteV.setVisibility((delete)?(View.VISIBLE):(View.GONE));
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view){
        IUtil.touchAlpha(view);
        // Navigates by the bound item's user id, so getData() must already be set by an earlier
        // setData.
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
    @OnClick(R.id.btnDelete)
    public void deleteClick(){
        // Casts context to Activity, so this view must be built with an Activity context or the
        // tap throws ClassCastException.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(API.Business.delBusinessFans);
                net.param("circle_id",getData().getCircleId());
                net.param("user_id",getData().getUserId());
                // The Result is not inspected here, so the menu closes and the change event fires
                // whenever onResult runs.
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        swipeMenuLayoutV.quickClose();
                        Ioc.get(EventBus.class).fireEvent("businessManagerChange");
                    }
                });
            }
        });
    }
    @OnClick(R.id.setAdmin)
    public void setAdminClick(){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = null;
                // The endpoint depends on the current status: a manager is removed through
                // delManager, anyone else is added through addManager. Both send manager_id from
                // getMasterId, not from getUserId.
                if(getData().isManager()){
                    net = Net.url(API.Business.delManager);
                    net.param("circle_id",getData().getCircleId());
                    net.param("manager_id",getData().getMasterId());
                }else{
                    net = Net.url(API.Business.addManager);
                    net.param("circle_id",getData().getCircleId());
                    net.param("manager_id",getData().getMasterId());
                }
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        swipeMenuLayoutV.quickClose();
                        Ioc.get(EventBus.class).fireEvent("businessManagerChange");
                    }
                });
            }
        });
    }

}

/*
 * Renders the header card of a circle: icon, name, info, description, a join button, up to three
 * moderator avatars and up to four member avatars. bindView reads everything from the ThreadCircle
 * each time it is bound. Tapping the join button asks for login first, then posts either a join or
 * a leave request based on the current joined flag. On success it flips that flag on the bound
 * data, fires "circle_join_change" on the EventBus and calls notifyChange.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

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
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.main.login.UserApi;

public class FroumListHeadDataView extends DataView<ThreadCircle> {
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView icon;

    @BindView(R.id.store_name)
    TextView title;

    @BindView(R.id.leav)
    FrescoImageView leav;

    @BindView(R.id.infor)
    TextView inforV;

    @BindView(R.id.is_add)
    TextView isAdd;

    @BindView(R.id.des)
    TextView des;

    @BindView(R.id.moderators_view)
    View moderatorsView;

    @BindView(R.id.active_user)
    View activeUserView;

    @BindView(R.id.moderators_count)
    TextView moderatorsCount;
    /**
     * Three avatar slots for moderators, in the order user_head1 to user_head3.
     */
    @BindViews({R.id.user_head1, R.id.user_head2, R.id.user_head3})
    FrescoImageView[] userHead;
    /**
     * Four avatar slots for members, in the order head1 to head4.
     */
    @BindViews({R.id.head1, R.id.head2, R.id.head3, R.id.head4})
    FrescoImageView[] head;

    public FroumListHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.fourm_head_view, null));
    }

    @Override
    public void bindView(final ThreadCircle threadCircle) {
        // A circle id of 0 hides the join button; any other id shows it.
        if(threadCircle.getId() == 0){
            isAdd.setVisibility(View.GONE);
        }else{
            isAdd.setVisibility(View.VISIBLE);
        }
        icon.loadView(threadCircle.getIcon(), R.color.image_def);
        title.setText(threadCircle.getName());
        // The leav image is hidden on every bind.
        leav.setVisibility(View.GONE);
        inforV.setText(threadCircle.getInfo());
        // Visibility follows whether the short description is empty, but the text is set either
        // way.
        des.setVisibility(TextUtils.isEmpty(threadCircle.getSimpleDes())? View.GONE: View.VISIBLE);
        des.setText(threadCircle.getSimpleDes());
        if(threadCircle.isJoined()){
            isAdd.setText("已加入");
            isAdd.setTextColor(ContextCompat.getColor(getContext(),R.color.grey_light));
            isAdd.setBackgroundResource(R.drawable.btn_round_grey_border);
        }else{
            isAdd.setText("加入");
            isAdd.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            isAdd.setBackgroundResource(R.drawable.bg_round_link);
        }
        // getMember() must hold at least one element, since get(0) is read before any size check;
        // a null first element skips to the no-moderator branch.
        if(threadCircle.getMember().get(0)!=null && threadCircle.getMember().get(0).getModerators()!=null && threadCircle.getMember().get(0).getModerators().size()>0) {
            List<ThreadCircle.Member.Moderators> moderators = threadCircle.getMember().get(0).getModerators();
            // Caps shown avatars at three: with 5 moderators, 3 avatars appear and the count reads
            // "5"; with 1 moderator, 1 avatar appears and its name is shown instead.
            int com = moderators.size() > 3 ? 3 : moderators.size();
            moderatorsView.setVisibility(View.VISIBLE);
            for (int i = 0; i < com; i++) {
                userHead[i].setVisibility(View.VISIBLE);
                userHead[i].loadView(moderators.get(i).getHead(), R.color.image_def, true);
            }
            // Slots past the shown count are hidden, so 2 moderators leave userHead[2] gone rather
            // than showing an older image.
            for (int i = com; i < userHead.length; i++) {
                userHead[i].setVisibility(View.GONE);
            }

            if (moderators.size() == 1) {
                moderatorsCount.setText(moderators.get(0).getName());
            } else {
                moderatorsCount.setText(moderators.size() + "");
            }
            // With moderators shown, only the top and bottom get 10dp padding; without them, all
            // four sides get 10dp.
            activeUserView.setPadding(0,IUtil.dip2px(context,10),0,IUtil.dip2px(context,10));
        }else {
            moderatorsView.setVisibility(View.GONE);
            activeUserView.setPadding(IUtil.dip2px(context,10),IUtil.dip2px(context,10),IUtil.dip2px(context,10),IUtil.dip2px(context,10));
        }
        // This reads get(0) again. A null first member is treated as having no fans list, as the
        // moderator branch above tolerates it.
        List<ThreadCircle.Member.FansList>  fansList  = threadCircle.getMember().get(0) != null ? threadCircle.getMember().get(0).getFansList() : null;
        // When fansList is null, the member slots keep whatever visibility they had from an
        // earlier bind.
        if(fansList !=null){
            // Caps shown member avatars at four: 6 fans fill head[0] to head[3], and 2 fans hide
            // head[2] and head[3].
            int com = threadCircle.getMember().get(0).getFansList().size() > 4 ? 4 : threadCircle.getMember().get(0).getFansList().size();
            for (int i = 0; i < com; i++) {
                head[i].loadView(fansList.get(i).getHead(), R.drawable.default_avatar,true);
                head[i].setVisibility(View.VISIBLE);
            }
            for (int i = com; i < head.length; i++) {
                head[i].setVisibility(View.GONE);
            }
        }
        // The listener is set again on each bind, so it captures the current threadCircle's id and
        // fid.
        activeUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlSchemeProxy.threadMember(context)
                        .circle_id(threadCircle.getId())
                        .fid(threadCircle.getFid())
                        .go();
            }
        });

    }

    @OnClick(R.id.is_add)
    public void isAddClick(){
        // The context must be an Activity for this cast, and the request runs only inside onLogin.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current joined flag picks the endpoint: a joined circle posts the cancel
                // request, otherwise the attention request.
                Net net = Net.url(getData().isJoined()?"http://app.example/mag/circle/v1/show/circleCancleAttention"://取消关注
                        "http://app.example/mag/circle/v1/show/circleAttention");//添加关注
                net.param("circle_id",getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Only a successful result flips the local joined flag; a failed one
                        // leaves the data and the button unchanged.
                        if(result.success()){
                            getData().setJoined(!getData().isJoined());
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");//刷新已加入的圈子
                            notifyChange();
                        }
                    }
                });
            }
        });
    }

}

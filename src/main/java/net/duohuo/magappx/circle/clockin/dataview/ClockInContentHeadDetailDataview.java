/*
 * Fills the header of a clock-in post's detail page from a ShowDetail: author head and name,
 * circle icon and name, time, linked content text, location, applause line, media box and a follow
 * button. The constructor inflates the layout and hands sub-areas to HeadDataView,
 * UserNameDataView and PicBoxDataView, which bindView then feeds. The isFans flag is shared by
 * bindView, the follow click handler and openState, which redraws the button from it. A touch
 * listener records the last touch point in x and y so the long-press copy popup can open at that
 * spot.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ClockInContentHeadDetailDataview extends DataView<ShowDetail>{
    /**
     * Kept for building the copy popup. Other calls use the context field of the DataView base
     * class.
     */
    Context mContext;
    @BindView(R.id.circle_icon)
    FrescoImageView circleIconV;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.location_name)
    TextView locationNameV;
    @BindView(R.id.location_box)
    LinearLayout locationBoxV;
    @BindView(R.id.applauds)
    TextView applaudsV;
    @BindView(R.id.commentboxtop)
    View smallTopV;
    @BindView(R.id.attention)
    TextView attentionV;

    /**
     * Helpers that draw the head, name and media areas inside this layout. They are created once
     * in the constructor and refreshed on each bindView.
     */
    HeadDataView headDataView;
    UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;
    /**
     * Text colors that openState switches between for the follow button.
     */
    @BindColor(R.color.white) int white;
    @BindColor(R.color.link)
    int link;
    public ClockInContentHeadDetailDataview(Context context) {
        super(context);
        this.mContext=context;
        setView(LayoutInflater.from(context).inflate(R.layout.clockin_detail_head, null));
        View layout = getRootView();
        // headbox  动态头部
        View headBox = layout.findViewById(R.id.head_box);
        headDataView = new HeadDataView(context, headBox);
        // namebox  动态namebox
        View nameBox = layout.findViewById(R.id.name_box);
        nameDataView = new UserNameDataView(context, nameBox);
        // picbox 动态媒体盒子
        layout.findViewById(R.id.pic_box_show).setVisibility(View.GONE);
        View picBox = layout.findViewById(R.id.pic_box);
        picBoxDataView = new PicBoxDataView(context, picBox);
        // The media width is the display width minus 20dp. For example, a 1080px screen at density
        // 3 gives 1080 - 60 = 1020px.
        picBoxDataView.width(IUtil.getDisplayWidth()-IUtil.dip2px(context, 20));
        picBoxDataView.fullWidth(true);
        picBoxDataView.detailMode(true);
    }

    @Override
    public void bindView(ShowDetail data) {
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        circleIconV.loadView(data.getCircle().getIconSmall(), R.color.image_def);
        circleNameV.setText(data.getCircle().getName());
        timeV.setText(data.getCreateTimeStr());
        // The movement method lets link spans inside the content react to taps.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setText(data.getContentSpannable());

        // The listeners are attached only when the spannable text is non-empty. The touch listener
        // returns false, so normal touch and link handling still run. It only saves the
        // coordinates for the popup.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            contentV.setOnLongClickListener(onLongClickListener);
            contentV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    x = (int) event.getX();
                    y = (int) event.getY();
                    return false;
                }
            });
       }
        // Visibility is decided from the raw content string, not from the spannable text shown.
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        locationNameV.setText(data.getLocation());
        locationBoxV.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);
        // A count above zero shows both the small top marker and the applause line. Zero or less
        // hides both.
        if (data.getApplaudCount()>0){
            smallTopV.setVisibility(View.VISIBLE);
            applaudsV.setVisibility(View.VISIBLE);
            applaudsV.setText(data.getApplaudSpannable());
            applaudsV.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            //没有赞
            smallTopV.setVisibility(View.GONE);
            applaudsV.setVisibility(View.GONE);
        }
        String videoUrl = data.getVideoUrl();
        // With a video URL present, every pic in the list gets that URL as its video thumbnail.
        // Three pics plus a video means all three are updated before the list reaches
        // picBoxDataView.
        if(!TextUtils.isEmpty(videoUrl)){
            List<Pic> pics = data.getPics();
            if(pics!=null&&pics.size()>0){
                for(int i=0;i<pics.size();i++){
                    pics.get(i).setVideoThumbnail(videoUrl);
                }
            }
        }

        picBoxDataView.setData(data.getPics());
        // The follow state comes from the data, and openState redraws the button from it at the
        // end of bindView.
        isFans=data.isFans();
        UserPreference userPreference = Ioc.get(UserPreference.class);
        int id = userPreference.getUserId();
        User user = data.getUser();
        // The follow button is hidden on the current user's own post. If the post has no user, the
        // visibility is left as it was.
        if (user!=null){
            attentionV.setVisibility(user.getId()==id?View.GONE:View.VISIBLE);
        }
        openState();

    }

    /**
     * Builds a link from the app's scheme and the circle id. Circle id 12 gives
     * "<appcode>://punchCardList?circleId=12".
     */
    @OnClick(R.id.circle_line)
    public void circleClick(){
        //圈子点击事件 打开打卡列表
        UrlScheme.toUrl(context, UrlScheme.appcode+"://punchCardList?circleId="+getData().getCircle().getId());
    }
    private boolean isFans=false;
    /**
     * The last touch point inside the content view, in that view's own coordinates. The touch
     * listener set in bindView updates it.
     */
    int x;
    int y;
    /**
     * Builds the popup at the recorded touch point. Its callback copies the trimmed text to the
     * clipboard, shows a toast and closes the popup. Returning false leaves the long press not
     * consumed.
     */
    View.OnLongClickListener onLongClickListener=new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // The text is captured when the long press happens, so the popup copies what was shown
            // at that moment.
            final String textC = contentV.getText().toString();
            //新建长按弹出按钮的对象,并且实现相关点击事件
             final CoupPopWin win = new CoupPopWin(mContext,x,y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {

                @Override
                public void onClic() {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, textC.trim());
                    clipboard.setPrimaryClip(clip);
                    showToast("复制成功");
                    win.dismiss();
                }
            });

            //显示弹出窗口
            win.show(v);
            return false;
        }
    };

    @OnClick(R.id.attention)
    public void attionV(View view){
        ShowDetail show = getData();
        if (show==null){
            return;
        }
        if(UserApi.checkLogin()){
            if (!isFans){
                attentionToNet("http://app.api.example/mag/user/v1/UserRelation/fansAdd", false);
            } else {
                IDialog dialog = Ioc.get(IDialog.class);
                dialog.showDialog(context, "提示", "是否取消好友关注我?", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which==DialogInterface.BUTTON_POSITIVE) {
                            attentionToNet("http://app.api.example/mag/user/v1/UserRelation/removeRelation", true);
                        }
                    }
                });
            }
        }else {
            UrlSchemeProxy urlSchemeProxy = UrlSchemeProxy.login(context);
            urlSchemeProxy.go();
        }
    }
    /**
     * The flag flips and the button redraws before the request is sent. The response handler does
     * not change isFans, so the shown state never waits on the server.
     */
    public void attentionToNet(String url, final boolean isRemove){
        isFans=!isFans;
        openState();
        Net net = Net.url(url);
        // remove_his carries isRemove, and user_id is the post author's id.
        net.param("remove_his", isRemove);
        net.param("user_id", getData().getUser().getId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    if(isRemove){

                    }else {

                    }

                }
            }
        });
    }
    /**
     * When isFans is true, the button shows the followed label in link color on a bordered
     * background. When false, it shows the follow label in white on a solid background.
     */
    public void openState(){
        attentionV.setText(isFans ? "已关注" : "关注TA");
        attentionV.setTextColor(isFans ? link : white);
        attentionV.setBackgroundResource(isFans ? R.drawable.btn_round_link_border : R.drawable.btn_round_link_s);
    }
    private void showToast(String content) {
        IDialog dialog = Ioc.get(IDialog.class);
        dialog.showToastShort(context, content);
    }

    @OnClick(R.id.location_box)
    public void locationBoxClick() {
        Intent intent = new Intent(context, ChatMapActivity.class);
        // The coordinates pass through SafeJsonUtil.getDouble before going into the extras.
        // isWatching is always true here.
        intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
        intent.putExtra("title", getData().getLocation());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }

}

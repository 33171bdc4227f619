/*
 * Screen for creating a chat group: it sends users who are not logged in to the login flow, lets
 * the user pick a group icon through ChatPicUpLoad, and posts the name, introduction and uploaded
 * icon's aid to API.Chat.createGroup. The upload callback stores its result in pic, which
 * sendClick requires before posting. Activity results are forwarded to ChatPicUpLoad together with
 * pickV, and a successful post opens SendApplyActivity and closes this screen.
 */
package net.duohuo.magappx.chat.activity.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("groupChatCreate")
public class CreateGroupActivity extends MagBaseActivity {

    @BindView(R.id.pic_upload_pick_pic)
    ImageView pickV;
    @BindView(R.id.et_group_name)
    EditText etGroupNameV;
    @BindView(R.id.et_introduce)
    EditText etIntroduceV;
    @BindView(R.id.tv_group_name_number)
    TextView tvGroupNameNumberV;
    @BindView(R.id.tv_introduce_number)
    TextView tvGroupIntroduceNumberV;
    @BindView(R.id.tips)
    TextView tipsV;

    /**
     * Injected by CreateGroupActivity$$Proxy from Intent extras and used only as display text in
     * tipsV, so it may be null.
     */
    @Extra
    String createMax;
    @Extra
    String groupsCount;

    /**
     * Created in onCreate after the login check, so it stays null when the activity finishes
     * early; onActivityResult checks for that.
     */
    private ChatPicUpLoad picUpload;
    private String picTemp;
    /**
     * Set only by the upload success callback; it stays null until an icon upload succeeds, and
     * sendClick refuses to post while it is null.
     */
    private RichContent.Pic pic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a logged-out user never sees the form; the return skips
        // all setup after finish().
        if(!UserApi.checkLogin()){
            UrlSchemeProxy.login(this).go();
            finish();
            return;
        }
        setContentView(R.layout.activity_setup_group);
        picUpload = new ChatPicUpLoad(this);
        picUpload.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
            @Override
            public void onSucess(RichContent.Pic p) {
                pic = p;
            }

            // A failed upload leaves pic unchanged, so an icon from an earlier successful upload
            // stays selected.
            @Override
            public void onFail() {

            }
        });
        setTitle("创建群组");
        getNavigator().setNaviBackTitle("取消").setIconNaviBackVisible(View.INVISIBLE);
        // Example: createMax "5" and groupsCount "2" give a tip saying 5 groups may be created and
        // 2 already are.
        tipsV.setText("您一共可以创建" + createMax + "个群组，当前已创建" + groupsCount + "个");
    }

    @OnClick(R.id.pic_upload_pick_pic)
    public void picUploadClick(){
        ActionSheet  actionSheet = new ActionSheet(getActivity());
        actionSheet.setItems(new String[] { "拍照",  "从手机相册选择"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer which) {
                // Indices follow the item order above: 0 is the camera entry, 1 the album entry;
                // any other value does nothing.
                switch (which) {
                    case 0:
                        picUpload.getPicFromCamera();
                        break;
                    case 1:
                        picUpload.getPicFromPhoto();
                        break;
                }

            }
        });
        actionSheet.show(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled here; other codes just go to the superclass.
        if (requestCode == 100){
            for (int r:grantResults){
                // The first denied permission shows one dialog and returns, so the remaining
                // results are not checked.
                if (r != PackageManager.PERMISSION_GRANTED){
                    final IDialog iDialog = Ioc.get(IDialog.class);
                    final String string = Ioc.getApplicationContext().getString(com.umeng.R.string.app_name);
                    iDialog.showDialog(getActivity(), "权限申请", "在设置-应用-"+string+"-权限中开启获取拍照的权限,以正常使用建群功能",new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE){
                                // The positive button opens this app's details page in system
                                // settings; the try keeps the screen alive if no activity handles
                                // that Intent.
                                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                try {
                                    startActivity(localIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    return;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before reaching picUpload, and the superclass is
        // not called for any result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (picUpload != null) {
            picUpload.onActivityResult(requestCode, requestCode, data, pickV);
        }
    }

    @OnClick(R.id.join)
    public void sendClick(){
        // Checks run in order, so an empty name stops before the icon check and only one toast
        // shows. A name of only spaces is not empty and passes.
        if(TextUtils.isEmpty(etGroupNameV.getText().toString())){
            showToast("群名称不可为空");
            return;
        }
        if (pic == null){
            showToast("请选择群图标");
            return;
        }
        Net net = Net.url(API.Chat.createGroup);
        net.param("name",etGroupNameV.getText().toString());
        net.param("des",etIntroduceV.getText().toString());
        // Sends the aid of the uploaded icon rather than a local file.
        net.param("pic",pic.aid);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure nothing is shown and the screen stays open.
                if(result.success()){
                    Intent intent = new Intent(CreateGroupActivity.this, SendApplyActivity.class);
                    intent.putExtra("content","创建群组申请已发送");
                    intent.putExtra("des","请耐心等待管理员审核通过");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @OnTextChanged(R.id.et_group_name)
    public void etGroupNameTextChange(CharSequence s){
        // Only displays the current length against 12; this handler does not cut or block longer
        // input.
        tvGroupNameNumberV.setText(s.length() + "/12");
    }

    @OnTextChanged(R.id.et_introduce)
    public void etGroupIntroduceTextChange(CharSequence s){
        tvGroupIntroduceNumberV.setText(s.length() + "/300");
    }




}

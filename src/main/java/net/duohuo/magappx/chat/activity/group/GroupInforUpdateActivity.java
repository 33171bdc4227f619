/*
 * Screen for editing a chat group's picture, name and description and sending the change for
 * approval. onCreate loads the current values from API.Chat.getGroupAudit into the views and
 * fields. It stores the loaded picture aid in two fields: prePicAid stays the baseline, and
 * currentPicAid follows uploads made through ChatPicUpLoad. Picking a picture goes through an
 * ActionSheet into ChatPicUpLoad, and the picker's result returns through onActivityResult.
 * submitClick sends the edit only when something differs from what was loaded, then fires
 * "updateGroup" on the EventBus and moves to SendApplyActivity.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;

@SchemeName("groupchatedit")
public class GroupInforUpdateActivity extends MagBaseActivity {

    /**
     * Filled from the launching Intent by GroupInforUpdateActivity$$Proxy. It is sent as the id
     * parameter of both the load request and the edit request.
     */
    @Extra
    String id;

    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    EditText groupNameV;
    @BindView(R.id.group_des)
    EditText groupDesV;

    /**
     * Picture aid as loaded from the server. It is compared with currentPicAid to tell whether the
     * picture changed.
     */
    private  String prePicAid;
    /**
     * Picture aid that submitClick sends as pic. It starts equal to prePicAid, and each successful
     * upload replaces it.
     */
    private  String currentPicAid;
    /**
     * Name and description as loaded, kept for the no-change check in submitClick. Both stay null
     * until the load succeeds.
     */
    private  String name;
    private  String des;

    private ChatPicUpLoad picUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupinfor_update);
        setTitle("修改群资料");
        // Loads the group's current data with no progress indicator. If the result is not a
        // success, the views stay empty and name, des and both aids stay null.
        Net request = Net.url(API.Chat.getGroupAudit);
        request.param("id",id);
        request.showProgress(false);
        request.get(new Task<Result>(){
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    // Sizes the head view to 60dp square before an image is loaded into it.
                    groupHeadV.setWidthAndHeight(IUtil.dip2px(GroupInforUpdateActivity.this,60),IUtil.dip2px(GroupInforUpdateActivity.this,60));
                    String picUrl = result.getData().getString("pic_url");
                    prePicAid = currentPicAid = result.getData().getString("pic");
                    name = result.getData().getString("name");
                    des = result.getData().getString("des");
                    groupHeadV.loadView(picUrl,R.color.image_def);
                    groupNameV.setText(name);
                    // Puts the cursor after the loaded name; for example, a 4-character name puts
                    // it at index 4.
                    groupNameV.setSelection(name.length());
                    groupDesV.setText(des);
                }
            }
        });

        // The uploader is tied to this activity, and the picker results are passed to it from
        // onActivityResult below.
        picUpload = new ChatPicUpLoad(this);
        picUpload.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
            // Only the aid of the uploaded picture is kept here. Once it differs from prePicAid,
            // submitClick treats the picture as changed even if the text fields are untouched.
            @Override
            public void onSucess(RichContent.Pic pic) {
                currentPicAid = pic.aid;
            }

            // A failed upload leaves currentPicAid at its previous value, so the old picture is
            // what gets submitted.
            @Override
            public void onFail() {

            }
        });
    }


    /**
     * An empty name is rejected with a toast before any request is made.
     */
    @OnClick(R.id.submit)
    public void submitClick(){
        if(TextUtils.isEmpty(groupNameV.getText().toString())){
            showToast("群名称不可为空");
            return;
        }
        // This is skipped only when the name, the description and the picture all match what was
        // loaded. A missing description counts as empty, and any other missing loaded value
        // compares as unequal to the entered text.
        if(TextUtils.equals(name,groupNameV.getText().toString())&&TextUtils.equals(des==null?"":des,groupDesV.getText().toString())&& TextUtils.equals(prePicAid,currentPicAid)){
            showToast("内容无变化");
            return;
        }
        // All four fields are sent, not only the changed ones, and the description may be an empty
        // string.
        Net request = Net.url(API.Chat.editOrCreateChatGroup);
        request.param("id",id);
        request.param("pic",currentPicAid);
        request.param("name",groupNameV.getText().toString());
        request.param("des",groupDesV.getText().toString());
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // GroupListActivity listens for "updateGroup" and reloads its list. finish()
                // removes this screen so that back does not return to the edit form.
                if(result.success()){
                    // 更新群组资料本地通知
                    Ioc.get(EventBus.class).fireEvent("updateGroup");
                    // 跳转
                    Intent intent = new Intent(GroupInforUpdateActivity.this,SendApplyActivity.class);
                    intent.putExtra("content","修改群资料申请已发送");
                    intent.putExtra("des","请耐心等待管理员审核通过");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    /**
     * The index of the chosen item selects the ChatPicUpLoad method: 0 opens the camera and 1
     * opens the gallery. Any other index does nothing.
     */
    @OnClick(R.id.group_head)
    public void picUploadClick(){
        ActionSheet sheet = new ActionSheet(getActivity());
        sheet.setItems(new String[]{"拍照","从手机相册选择"});
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener< Integer >() {
            @Override
            public void onAction(Integer index) {
                switch (index){
                    case 0:
                        picUpload.getPicFromCamera();
                        break;
                    case 1:
                        picUpload.getPicFromPhoto();
                        break;
                }
            }
        });
        sheet.show(getActivity());
    }




    /**
     * Handles request code 100 only. If any requested permission was refused, a dialog asks the
     * user to enable the photo permission. Its positive button opens this app's page in the system
     * settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                boolean denied = false;
                // Stops at the first entry that is not granted. An empty results array leaves
                // denied false, so no dialog is shown.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                        break;
                    }
                }
                if (denied) {
                    IDialog dialog = Ioc.get(IDialog.class);
                    String appName = Ioc.getApplicationContext().getString(com.umeng.R.string.app_name);
                    dialog.showDialog(getActivity(),"权限申请","在设置-应用-"+appName+"-权限中开启获取拍照的权限,以正常使用更新群资料功能", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package: URI points the settings screen at this app's own
                                // details.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                // Any exception from starting the settings screen is printed and
                                // otherwise ignored.
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    });
                }
                break;
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are dropped before they reach the uploader.
        if (resultCode != RESULT_OK) return;
        // Hands the picker result and the head view to the uploader created in onCreate. The null
        // check covers results that arrive before it exists.
        if(picUpload!=null){
            picUpload.onActivityResult(requestCode,requestCode,data,groupHeadV);
        }
    }



}

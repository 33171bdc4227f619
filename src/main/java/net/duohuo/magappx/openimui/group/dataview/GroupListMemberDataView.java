/*
 * Renders one group row with its avatar and name, and when tapped with a "shareInfo" value set,
 * shares into that group's chat. bindView also records the group id and name pair through
 * SharedPreferencesUtil. A tap opens or creates the group conversation. It then either sends a
 * local image directly through sendShareRrcode when the share's typeText is "shareRrcode", or
 * shows ShareToChatPopWindow, which finishes the host activity after a successful send. The share
 * field is set on each tap and read by sendShareRrcode, so the two must run in that order.
 */
package net.duohuo.magappx.openimui.group.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class GroupListMemberDataView extends DataView<GroupListBean> {

    @BindView(R.id.group_avatar)
    SimpleDraweeView groupAvatar;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_list_layout)
    LinearLayout groupListLayout;

    public GroupListMemberDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_group_list, null));
    }


    @Override
    public void bindView(GroupListBean bean) {
        groupAvatar.setImageURI(bean.getPic_tburl());
        groupName.setText(bean.getGroupName());
        // Runs on every bind, not only the first time a row is shown.
        Ioc.get(SharedPreferencesUtil.class).setGroupName(bean.getGroupId(), bean.getGroupName());
    }

    /**
     * Reassigned from the "shareInfo" value on every tap; when it is null the tap does nothing.
     */
    Share share;

    @OnClick(R.id.group_list_layout)
    public void onClick(View view) {
        share = get("shareInfo");
        if (share != null) {
            // Reuses the group's conversation if one exists or creates it, so sharing does not
            // depend on an earlier chat.
            MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(getData().getGroupId(), 2);
            if ("shareRrcode".equals(share.typeText)) {
                sendShareRrcode(conversation);

            } else {
                ShareToChatPopWindow shareToChatPopWindow = new ShareToChatPopWindow(getContext(), share, conversation);
                // getContext() must be an Activity here and in the callback below, or the casts
                // throw ClassCastException.
                shareToChatPopWindow.show((Activity) getContext());
                shareToChatPopWindow.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
                    @Override
                    public void sendSucess() {
                        ((Activity) context).finish();
                    }
                });
            }
        }
    }


    /**
     * Reads the image at share.pic and caps one side at 1028 px, choosing the side by aspect
     * ratio. It applies the EXIF rotation, writes a JPEG at quality 90, and sends it as an image
     * message with the final width and height.
     */
    public void sendShareRrcode(final MagappChatConversation conversation) {
        String path = share.pic;
        String newFilePath = path + "temp.jpg";
        try {
            File imageFile = new File(path);
            FileInputStream fisImg = new FileInputStream(imageFile);    //把剪切图片读入流
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;       //此处据说只是为了获取图片大小等，值为true，可以避免直接读入图片内容
            // Only the bounds are filled into option and no bitmap is kept, so outWidth and
            // outHeight are the only results used.
            BitmapFactory.decodeStream(fisImg, null, option);     //利用流解码图片



            int w = option.outWidth;
            int h = option.outHeight;
            // Example: 2000x1000 gives 2.0, which falls in (1, 3.5), so the width is capped: h =
            // (int)(1028 * 0.5) = 514 and w = 1028.
            float proportion = (float) w / (float) h;
            // Ratios below 0.28 or between 1 and 3.5 cap the width, and all others cap the height.
            // For example, 800x2000 gives 0.4, so h becomes 1028 and w = (int)(1028 * 0.4) = 411.
            // A zero height yields Infinity or NaN, which also takes the height branch.
            if (proportion < 0.28 || (proportion > 1 && proportion < 3.5)) {

                if (w > 1028) {
                    h = (int) (1028 * ((float) h / (float) w));
                    w = 1028;
                }

            } else {
                if (h > 1028) {
                    w = (int) (1028 * ((float) w / (float) h));
                    h = 1028;
                }

            }


            // The bitmap is loaded for the computed size and then zoomed to exactly w by h, so the
            // dimensions sent with the message match the pixels.
            Bitmap bitmap2 = PhotoUtil.getLocalImage(new File(path), w, h);
            bitmap2 = ImageUtil.zoomBitmap(bitmap2, w, h);


            // Rotation uses the EXIF orientation of the original file and runs after scaling.
            int degree = ImageUtil.getExifOrientation(path);
            bitmap2 = ImageUtil.rotateBitmap(degree, bitmap2);


            // The output path appends "temp.jpg" to the source path, so /a/b.png becomes
            // /a/b.pngtemp.jpg beside the original.
            File output = new File(newFilePath);

            PhotoUtil.compressImage(bitmap2, output, 90);


            // The outcome is reported only as a short toast, either success or failure.
            conversation.sendMessage(conversation.getMessageCreater().createImageMessage(output, w, h), new MagappChatConversation.OnSendCallback() {
                @Override
                public void onSucess() {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "分享成功");
                }

                @Override
                public void onFail() {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "分享失败");
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

}

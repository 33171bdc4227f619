/*
 * Lists chat conversations as rows for picking a share target, and sends the share to the tapped
 * conversation. getView reuses rows through a ViewHolder and resolves each conversation's contact
 * from the chat core's ContactManager. When that contact is not known yet, it fetches it
 * asynchronously and redraws the list on success. A tap either sends the share's local picture as
 * a resized image message through sendShareRrcode, or opens ShareToChatPopWindow and closes the
 * activity once that window reports a send.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

public class ContactsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read by position in getView; it must be non-null because getCount calls size() on it.
     */
    private List<MagappChatConversation> conversationList;
    /**
     * Share payload: typeText picks the tap action, and pic is the local picture path read by
     * sendShareRrcode.
     */
    Share share;

    public ContactsAdapter(final Context context, List<MagappChatConversation> conversationList,Share share) {
        super();
        this.context = context;
        this.conversationList = conversationList;
        this.share = share;
    }

    @Override
    public int getCount() {
        return conversationList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MagappChatConversation conversation = conversationList.get(position);
        ContactManager contactManager = MagappChatCore.getInstance().getContactManager();
        String userId = conversation.getConversation().conversationId;
        // conversation type 2 is looked up as 2, everything else as 1
        int type = conversation.getConversationType() == Conversation.GROUP ? Contact.CONTACT_TYPE_GROUP : Contact.CONTACT_TYPE_PERSON;
        Contact contact = contactManager.getContact(userId, type);
        // With no contact yet, the row is drawn from the conversation id with an empty avatar URL,
        // and fetchContact runs. On success notifyDataSetChanged makes getView run again for
        // visible rows and repeat the lookup. On failure the row keeps that fallback.
        if (contact == null) {
            MagappChatCore.getInstance().getContactManager().fetchContact(conversation.getConversation().conversationId,
                    (conversation.getConversationType() == Conversation.GROUP ? Contact.CONTACT_TYPE_GROUP : Contact.CONTACT_TYPE_PERSON),
                    new ContactManager.FetchContactCallback() {
                        @Override
                        public void onSuccess() {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        }
        holder.friendFansAvatar.loadView(contact == null ? "" : contact.head, R.color.image_def, true);
        holder.friendFansName.setText(contact == null ? conversation.getConversation().conversationId : contact.showName);
        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so the captured conversation matches the row shown.
        holder.fansItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("shareRrcode".equals(share.typeText)){
                    sendShareRrcode(conversation);
                }else{
                    ShareToChatPopWindow popWindow = new ShareToChatPopWindow(context, share, conversation);
                    // Both casts require the adapter's context to be an Activity; sendSucess
                    // finishes that activity after the popup sends.
                    popWindow.show((Activity) context);
                    popWindow.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
                        @Override
                        public void sendSucess() {
                            ((Activity) context).finish();
                        }
                    });
                }
            }
        });
        return convertView;
    }

    /**
     * Sends the picture at share.pic as an image message, shrunk only when its constrained side
     * exceeds 1028 pixels. The bitmap is loaded, zoomed, rotated by its EXIF orientation and
     * compressed at quality 90 into a file whose path is the original path with temp.jpg appended.
     * It is then sent, with a toast for success or failure. Any exception ends the method with no
     * message and no toast.
     */
    public void sendShareRrcode(MagappChatConversation conversation){
        String picPath = share.pic;
        String prePicPath = picPath +"temp.jpg";
        File picFile = new File(picPath);
        try {
            FileInputStream fis = new FileInputStream(picFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills outWidth and outHeight without building pixels, so this
            // stream is used only to read the size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fis, null, options);
            int width = options.outWidth;
            int height =  options.outHeight;
            int newWidth = width;
            int newHeight = height;

            float hw = width/(float)height;
            double v = hw/1f;
            // Very tall images (width/height below 0.28) and landscape images with a ratio below
            // 3.5 are capped by width. Example: 2000x1000 gives hw 2, so the width becomes 1028
            // and the height becomes 1000/2000*1028 = 514.
            if(hw < 0.28 || (hw > 1 && v < 3.5)){
                if(width > 1028){
                    newHeight =  (int) (height/(float)width*1028);
                    newWidth = 1028;
                }
            }else{
                // Example: 1000x2000 gives hw 0.5, so the height becomes 1028 and the width
                // becomes (int)(0.5*1028) = 514. A 4000x1000 image (ratio 4) also lands here and
                // stays unchanged, because its height does not exceed 1028.
                if(height > 1028){
                    newWidth = (int)(hw*1028f);
                    newHeight = 1028;
                }
            }

            Bitmap sbm = PhotoUtil.getLocalImage(new File(picPath), newWidth, newHeight);
            sbm = ImageUtil.zoomBitmap(sbm, newWidth, newHeight);
            int orientation = ImageUtil.getExifOrientation(picPath);
            sbm = ImageUtil.rotateBitmap(orientation, sbm);

            File prePic = new File(prePicPath);
            PhotoUtil.compressImage(sbm, prePic, 90);
            conversation.sendMessage(conversation.getMessageCreater().createImageMessage(prePic, newWidth, newHeight), new MagappChatConversation.OnSendCallback() {
                @Override
                public void onSucess() {
                    Ioc.get(IDialog.class).showToastShort(context,"分享成功");
                }

                @Override
                public void onFail() {
                    Ioc.get(IDialog.class).showToastShort(context,"分享失败");
                }
            });


        }catch (Exception e){
            e.getMessage();
        }


    }

    /**
     * Holds one row's views. ButterKnife.bind fills the four annotated fields from the row view,
     * and getView keeps the holder as the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.friend_fans_avatar)
        FrescoImageView friendFansAvatar;
        @BindView(R.id.user_name)
        TextView friendFansName;
        @BindView(R.id.fans_item)
        View fansItem;
        @BindView(R.id.level)
        SimpleDraweeView levelV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

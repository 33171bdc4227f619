/*
 * Shows one user in a mutual-follow list and, when share data is present, sends that share into a
 * one-to-one chat with the tapped user. bindView either switches to a placeholder row for a
 * special top entry, or shows the avatar, the certification badge and the name and then installs a
 * click listener. The listener reads the "shareInfo" value and opens or creates the chat
 * conversation. It then sends a resized local image directly through sendShareRrcode, or shows
 * ShareToChatPopWindow and finishes the activity once that popup reports success. The share field
 * is written by the listener and read by sendShareRrcode, so the listener has to run first.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.File;
import java.io.FileInputStream;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

public class MutualConcernDataView extends DataView<ConcernedUsers> {
	@BindView(R.id.friend_fans_avatar)
    FrescoImageView friendFansAvatar;
	@BindView(R.id.user_name)
    TextView friendFansName;
	@BindView(R.id.item_placeholder)
	LinearLayout itemPlaceholder;
	@BindView(R.id.item)
	LinearLayout item;
	@BindView(R.id.list_line)
	View listLine;
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	/**
	 * Set on each tap from the "shareInfo" value; sendShareRrcode reads share.pic from it.
	 */
	Share share;

	public MutualConcernDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
		setView(view);
		// The placeholder starts hidden; bindView reveals it only for the special top row.
		itemPlaceholder.setVisibility(View.GONE);
	}

	@Override
    public void bindView(final ConcernedUsers data) {
		if(data==null){
			return;
		}
		// A top entry with id -1 is a placeholder, not a real user: only the placeholder shows,
		// and no click listener is attached. Every other case sets all three visibilities again,
		// because the same view can be bound to another item later.
		if (data.isUserTop() && data.getId() == -1) {
			itemPlaceholder.setVisibility(View.VISIBLE);
			listLine.setVisibility(View.GONE);
			item.setVisibility(View.GONE);
			return;
		} else {
			item.setVisibility(View.VISIBLE);
			listLine.setVisibility(View.VISIBLE);
			itemPlaceholder.setVisibility(View.GONE);
		}
		friendFansAvatar.loadView(data.getHead(), R.drawable.default_avatar, true);
		// The badge appears only when a certification image URL exists; hiding it otherwise stops
		// a reused view from keeping a previous user's badge.
		if (TextUtils.isEmpty(data.getCertPicUrl())) {
			headTag.setVisibility(View.GONE);
		} else {
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView(data.getCertPicUrl(), R.color.image_def);
		}
		friendFansName.setText(data.getName());

		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at tap time rather than at bind time; if no share is stored, the tap does
				// nothing.
				share = (Share) get("shareInfo");
				if (share != null) {
					// The conversation id is the chat user prefix followed by the user id, so user
					// id 42 gives the prefix plus "42". An existing conversation with that id is
					// reused.
					MagappChatConversation mCurrentConversation = MagappChatCore.getInstance().getConversationService()
							.createConversatinIfNotExist(MagappChatAccount.user_prefix+getData().getUserId(), 1);
					// A share whose type text is "shareRrcode" skips the popup and sends its
					// picture straight away.
					if ("shareRrcode".equals(share.typeText)) {
						sendShareRrcode(mCurrentConversation);
						return;
					}
					ShareToChatPopWindow shareToChatPopWindow = new ShareToChatPopWindow(getContext(), share, mCurrentConversation);
					shareToChatPopWindow.show((Activity) getContext());
					// On a successful send the hosting activity is finished. The context is cast
					// to Activity here and when showing the popup, so this view must sit inside an
					// Activity.
					shareToChatPopWindow.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
						@Override
						public void sendSucess() {
							((Activity) context).finish();
						}
					});
				}
			}
		});
	}

	/**
	 * Scales the image at share.pic, fixes its EXIF rotation, writes it as JPEG to the same path
	 * with "temp.jpg" appended, and sends it as an image message. A toast reports the result of
	 * the send. Any exception ends the method with no toast.
	 */
	public void sendShareRrcode(MagappChatConversation mCurrentConversation) {
		String imagePath = share.pic;
		String name_s = imagePath + "temp.jpg";
		File file = new File(imagePath);
		try {
			FileInputStream inputStream = new FileInputStream(file);
			BitmapFactory.Options options = new BitmapFactory.Options();

			// read only the image bounds
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, only the outWidth and outHeight fields are filled, and
			// no bitmap is built.
			BitmapFactory.decodeStream(inputStream, null, options);
			int sph = options.outWidth;
			int	spw = options.outHeight;
			// ratio is sph divided by spw, so 2000 and 1000 give 2.0; the 0.0f term forces float
			// division.
			float ratio = sph / (spw + 0.0f);
			// For ratios below 0.28 or strictly between 1 and 3.5, sph is capped at 1028 and spw
			// shrinks to match: 2000 by 1000 becomes 1028 by 514. A ratio of 0.25 from 500 by 2000
			// also takes this branch, but 500 is under the cap, so nothing changes. All other
			// ratios, including exactly 1 and 3.5 or more, take the second branch.
			if (ratio < 0.28 || (ratio > 1 && ratio < 3.5)) {
				if (sph > 1028) {
					spw = (int) ((spw / (sph + 0.0f)) * 1028);
					sph = 1028;
				}
			} else {
				// Here spw is capped and sph follows the ratio: 1000 by 2000 (ratio 0.5) becomes
				// 514 by 1028.
				if (spw > 1028) {
					sph = (int) (ratio * 1028);
					spw = 1028;
				}
			}

			// The image is loaded at the computed size, scaled to that size again, and then
			// rotated by its EXIF orientation.
			Bitmap bitmapchooseZoom = ImageUtil.zoomBitmap(PhotoUtil.getLocalImage(new File(imagePath), sph, spw), sph, spw);
			bitmapchooseZoom = ImageUtil.rotateBitmap(ImageUtil.getExifOrientation(imagePath), bitmapchooseZoom);

			File newFilepath = new File(name_s);
			// Saved at quality 90. The message carries this new file and the computed dimensions,
			// not those of the original.
			PhotoUtil.compressImage(bitmapchooseZoom, newFilepath, 90);
			mCurrentConversation.sendMessage(mCurrentConversation.getMessageCreater()
							.createImageMessage(newFilepath, sph, spw),
					new MagappChatConversation.OnSendCallback() {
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

package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OnSiteLetterBean;

/**
 * Conversation list row: avatar, name, last message, its time and an unread badge.
 */
public class OnSiteLetterDataView extends DataView<OnSiteLetterBean> {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.msg_state)
    ImageView msgState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.pic_unread)
    LinearLayout picUnread;

    public OnSiteLetterDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.onsiteletter_item, null));
    }

    @Override
    public void bindView(final OnSiteLetterBean bean) {
        // The badge appears only for a positive count; zero or a negative value hides it, so
        // recycled rows do not keep an old count.
        if (bean.getUnread_msg_count() > 0) {
            picUnread.setVisibility(View.VISIBLE);
            // The count is shown as a plain number, for example 12 shows "12", with no upper cap.
            tvUnread.setText(String.valueOf(bean.getUnread_msg_count()));
        } else {
            picUnread.setVisibility(View.GONE);
        }
        ivAvatar.setImageURI(bean.getHead());
        tvName.setText(bean.getName());
        tvTime.setText(bean.getLast_msg_time_str());
        tvContent.setText(bean.getLast_msg_content());
    }

}

/*
 * Binds one forum thread to a list row. The constructor inflates the row layout and gives the
 * head, name and picture sub-views their own data views. bindView copies the author, title, read
 * count, last-post time and pictures from the ThreadContent into those views. A tap on the row
 * opens the thread's link through UrlScheme, using the data from the last bind.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.dataview.BCPicBoxDataView;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;

public class BCThreadItemDataView extends DataView<ThreadContent> implements View.OnClickListener {

    @BindView(R.id.bancheng_pic_box)
    View picBoxV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;


    BCPicBoxDataView bcPicBoxDataView;
    /**
     * This one User is shared by the head and name sub-views and reused on every bind, so its
     * head, name and level are overwritten each time.
     */
    User user = new User();
    HeadDataView headDataView;
    UserNameDataView userNameDataView;

    public BCThreadItemDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bancheng_forum_content_item, null);
        setView(view);
        // This is the same view that is bound to picBoxV, so bindView can hide the box that this
        // data view fills.
        bcPicBoxDataView = new BCPicBoxDataView(context, view.findViewById(R.id.bancheng_pic_box));
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        userNameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        view.setOnClickListener(this);
        IUtil.touchAlpha(view);
    }


    @Override
    public void bindView(ThreadContent threadContent) {
        if (threadContent == null) {
            // With null data the row keeps whatever the previous bind showed.
            return;
        }
        user.setHead(threadContent.getUserHead());
        headDataView.setData(user);
        user.setName(threadContent.getUserName());
        user.setLevel(threadContent.getGroup_ico_src());
        userNameDataView.setData(user);
        titleV.setText(threadContent.getTitleSpannable());
        // A null or empty click count shows a zero-read label instead of blank text.
        clickV.setText(TextUtils.isEmpty(threadContent.getClick()) ? "0阅读" : threadContent.getClick());
        timeV.setText(threadContent.getLastpost());
        List<String> pics = threadContent.getPics();
        // Pictures are pushed only when the list is non-empty, but visibility is set on every
        // bind, so a reused row with no pictures hides a box left from an earlier thread.
        boolean isHasPic = pics != null && pics.size() > 0;
        if (isHasPic) {
            bcPicBoxDataView.setData(pics);
        }
        picBoxV.setVisibility(isHasPic ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        UrlScheme.toUrl(context, getData().getLink());
    }
}

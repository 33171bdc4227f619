/*
 * Fills a topic header with the topic's name, icon, info, cover picture, description and creation
 * time, and lets the user fold the cover and description away. The fold state is kept in
 * CacheUtils under "open_des", together with the topic's last seen "modify_time". bindView derives
 * isShowDes from that cache, and openClick flips and stores it; both then call openState to apply
 * it to the views. Both keys are fixed strings with no topic id, so all topics share one stored
 * state.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ShowTopicHeadDataView extends DataView<Topic>{

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(net.duohuo.core.R.id.info)
    TextView infoV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.open)
    TextView openV;
    @BindView(R.id.create_time)
    TextView createTimeV;

    private static final String MODIFYTIME = "modify_time";
    private static final String OPEN = "open_des";

    private boolean isShowDes = true;
    /**
     * Set by bindView and read by openState; until the first bind both stay false, so their views
     * count as having content.
     */
    private boolean isEmptyPic,isEmptyDes;

    public ShowTopicHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_topic_head,null));
    }

    @Override
    public void bindView(Topic topic) {
        nameV.setText(TextFaceUtil.parseNoticeLink(topic.getName()));
        nameV.setTextColor(getContext().getResources().getColor(R.color.grey_dark));
        iconV.loadView(topic.getIconSmail(), R.color.image_def);
        infoV.setText(topic.getInfo());
        picV.loadView(topic.getCoverPic(), R.color.image_def);
        picV.asCircle(IUtil.dip2px(context,5));
        // Both dimensions must be positive, which also keeps the division below from dividing by
        // zero.
        boolean bPicHeight = topic.getCoverPicWidth() > 0 & topic.getCoverPicHeight() > 0;
        if (bPicHeight) {
            // The width is the display width minus 20dp. For a 1080px display where 20dp is 60px
            // and a 1200x600 cover, the height is 1020 * 600 / 1200 = 510px. Multiplying before
            // dividing keeps integer precision.
            int height = (IUtil.getDisplayWidth() - IUtil.dip2px(context,20)) * topic.getCoverPicHeight() / topic.getCoverPicWidth();
            // The cast requires picV's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picV.getLayoutParams();
            lp.height = height;
            picV.setLayoutParams(lp);
        }
        desV.setText(topic.getDes());
        createTimeV.setText(topic.getCreateTimeStr());

        String modifyTime = topic.getModifyTime();
        String localModifyTime = CacheUtils.getString(context,MODIFYTIME);
        String localOpen = CacheUtils.getString(context,OPEN);
        // The stored value is the string "true" or "false"; parseBoolean yields false for anything
        // except "true", ignoring case.
        if (!TextUtils.isEmpty(localOpen)) {
            isShowDes = Boolean.parseBoolean(localOpen);
        }
        // When no modify time is stored yet, the current one is stored. A null modifyTime throws
        // in the comparison below.
        if (TextUtils.isEmpty(localModifyTime)) {
            CacheUtils.putString(context,MODIFYTIME,modifyTime);
        } else {
            // A changed modify time forces the header open again and stores the new time.
            if (!modifyTime.equals(localModifyTime)) {
                CacheUtils.putString(context,MODIFYTIME,modifyTime);
                CacheUtils.putString(context,OPEN,"true");
            }
            // The value is read again so that a forced "true" takes effect here.
            localOpen = CacheUtils.getString(context,OPEN);
            isShowDes = Boolean.parseBoolean(localOpen);
        }
        isEmptyPic = TextUtils.isEmpty(topic.getCoverPic());
        isEmptyDes = TextUtils.isEmpty(topic.getDes());
        // The toggle is hidden only when both the picture and the description are empty.
        openV.setVisibility(isEmptyDes&&isEmptyPic?View.GONE:View.VISIBLE);
        openState();
    }



    @OnClick(R.id.open)
    public void openClick(){
        isShowDes = !isShowDes;
        // Stored as "true" or "false", so bindView's parseBoolean restores it.
        CacheUtils.putString(context,OPEN,""+isShowDes);
        openState();
    }

    public void openState(){
        // Each view is hidden when the header is folded or when it has nothing to show.
        picV.setVisibility((isShowDes && !isEmptyPic)?View.VISIBLE:View.GONE);
        desV.setVisibility((isShowDes && !isEmptyDes)?View.VISIBLE:View.GONE);
        openV.setText(isShowDes?"隐藏介绍":"展开介绍");
    }
}

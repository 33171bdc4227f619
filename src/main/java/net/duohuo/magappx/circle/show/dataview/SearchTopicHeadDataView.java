/*
 * Shows the header row of a topic search. A null bound item puts it in header-only mode, where the
 * row is hidden and the title reads as the circle's hot topics. A non-null item shows a
 * create-new-topic row with the item's name and a bundled create icon. Clicking the row reaches
 * the item listener only when a listener and data are both present. The icon, info and title ids
 * come from the core library's R, while the name, item view and layout ids come from the app's R.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.common.dataview.model.IconName;

public class SearchTopicHeadDataView extends DataView<IconName> {
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemV;

    private OnItemClick onItemClick;
    public SearchTopicHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_search_topic_head, null));
    }

    @Override
    public void bindView(IconName data) {
        // A null item is the trigger for header-only mode, and the early return keeps the code
        // below from reading its name.
        boolean isCreate = data == null;
        itemV.setVisibility(isCreate ? View.GONE : View.VISIBLE);
        titleV.setText(isCreate ? "圈子热门话题" : "相关话题");
        if (isCreate) {
            return;
        }
        iconV.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + net.duohuo.magapp.R.drawable.icon_topic_create), net.duohuo.magapp.R.color.image_def);
        nameV.setText(data.getName());
        infoV.setText("点击创建新话题");
        infoV.setTextColor(context.getResources().getColor(net.duohuo.magapp.R.color.text_link));
    }


    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // A header-only row has no data, so its clicks are ignored.
        if (null != onItemClickListener && null != getData()) {
            onItemClickListener.onItemClick(getData(), getPosition());
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClickListener(Object date);
    }
}

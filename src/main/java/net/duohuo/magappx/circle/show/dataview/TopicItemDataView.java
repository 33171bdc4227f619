/*
 * Binds a topic entry made of an icon and a name. bindView shows the icon, the name, a description
 * that falls back to the info text, and a participation tag. A tap goes to the item click listener
 * if one is set; otherwise it opens the entry's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.ShapeUtil;

public class TopicItemDataView extends DataView<IconName> {


  /**
   * icon and info use the core R class imported above, while the other ids are qualified with
   * net.duohuo.magapp.R.
   */
  @BindView(R.id.icon)
  FrescoImageView iconV;

  @BindView(net.duohuo.magapp.R.id.name)
  TextView nameV;

  @BindView(R.id.info)
  TextView infoV;

  @BindView(net.duohuo.magapp.R.id.openParticipation)
  TextView openPartivipationV;

  public TopicItemDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_topic_item,null));
  }

  @Override public void bindView(IconName data) {
    iconV.asCircle(IUtil.dip2px(context,5));
    iconV.loadView(data.getIconPath(),net.duohuo.magapp.R.color.image_def);
    nameV.setText(data.getName());
    // An empty or null description falls back to info.
    if(TextUtils.isEmpty(data.getDes())) {
      infoV.setText(data.getInfo());
    }else{
      infoV.setText(data.getDes());
    }
    // Only the exact string "1" shows the tag, and "1".equals also makes a null value hide it.
    openPartivipationV.setVisibility("1".equals(data.getIs_open_activity())?View.VISIBLE:View.GONE);
    ShapeUtil.shapeRect(openPartivipationV,IUtil.dip2px(context,2F),"#FF2301");
  }

  @OnClick(net.duohuo.magapp.R.id.item_view)
  public void onClick(){
    if (onItemClickListener != null)
      onItemClickListener.onItemClick(getData(), getPosition());
    else
      UrlScheme.toUrl(context, getData().getLink());
  }
}

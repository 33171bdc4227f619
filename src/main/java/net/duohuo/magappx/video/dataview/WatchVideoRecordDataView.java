/*
 * Shows one entry of watched-video history as a swipeable row. bindView fills the cover, title,
 * description and formatted duration from a WatchVideoRecordBean, and a tap opens the entry's
 * link. The delete button removes the record from the db that the Ioc proxy injects, refreshes the
 * list through the adapter and closes the swipe menu.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

public class WatchVideoRecordDataView extends DataView<WatchVideoRecordBean> {
  @Inject
  DhDB db;
  @BindView(R.id.item)
  LinearLayout itemV;
  @BindView(R.id.delete)
  TextView deleteV;
  @BindView(R.id.swipe_menu_layout)
  SwipeMenuLayout swipeMenuLayoutV;

  @BindView(R.id.video_pic_box)
  ViewGroup videoPicBoxv;

  @BindView(R.id.pic)
  FrescoImageView picV;

  @BindView(R.id.video_time)
  TextView videoTimeV;

  @BindView(R.id.title)
  TextView titleV;

  @BindView(R.id.source)
  TextView sourceV;

  @BindView(R.id.view_box)
  ViewGroup viewBoxV;

  public WatchVideoRecordDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.watch_video_record_item, null));
    // Same thumbnail sizing as the search row. The delete button then takes the row height and an
    // 83:87 width, so a height of 242 gives 242*83/87 = 230.
    int width = IUtil.getDisplayWidth() * 102 / 320;
    ViewGroup.LayoutParams layoutParams = videoPicBoxv.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = layoutParams.width * 72 / 102;
    videoPicBoxv.setLayoutParams(layoutParams);
    ViewGroup.LayoutParams layoutParams1 = viewBoxV.getLayoutParams();
    layoutParams1.height = layoutParams.height;
    viewBoxV.setLayoutParams(layoutParams1);
    ViewGroup.LayoutParams layoutParams2 = deleteV.getLayoutParams();
    layoutParams2.height = layoutParams1.height;
    layoutParams2.width = layoutParams2.height * 83 / 87;
    deleteV.setLayoutParams(layoutParams2);
  }

  @Override
  public void bindView(WatchVideoRecordBean data) {
    picV.loadView(data.getPicUrl(), R.color.image_def);
    titleV.setText(data.getTitle());
    // The description is shown in the source text view.
    sourceV.setText(data.getDesc());
    videoTimeV.setText(TimerUtils.getTime(data.getVideoTime()));
  }

  @OnClick(R.id.item)
  public void itemClick() {

    if (getData() != null) {
      UrlScheme.toUrl(getContext(), getData().link);
    }

  }

  @OnClick(R.id.delete)
  public void deleteClick() {

    // Without an injected db the tap is ignored. The adapter must be a DbBeanAdapter, because
    // refresh() is reached through that cast. quickClose() then shuts the swipe menu that was
    // opened to reach the delete button.
    if (db != null) {
      db.delete(getData());
      ((DbBeanAdapter)getAdapter()).refresh();
      swipeMenuLayoutV.quickClose();
    }

  }

  }

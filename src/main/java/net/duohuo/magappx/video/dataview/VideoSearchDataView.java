/*
 * Shows one video search result as a list row. The constructor inflates the row layout, sizes the
 * thumbnail box and turns swiping off for this row. bindView fills the cover, title, source and
 * formatted duration from a VideoSearchItem, and a tap on the row opens the item's link.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.video.model.VideoSearchItem;

public class VideoSearchDataView extends DataView<VideoSearchItem> {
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

  public VideoSearchDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.watch_video_record_item, null));
    // The thumbnail is 102/320 of the display width and keeps a 102:72 ratio; on a 1080 px display
    // that gives 1080*102/320 = 344 and 344*72/102 = 242, both after integer division.
    int width = IUtil.getDisplayWidth() * 102 / 320;
    ViewGroup.LayoutParams layoutParams = videoPicBoxv.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = layoutParams.width * 72 / 102;
    videoPicBoxv.setLayoutParams(layoutParams);
    ViewGroup.LayoutParams layoutParams1 = viewBoxV.getLayoutParams();
    // view_box gets the same height as the thumbnail box (242 in the example above).
    layoutParams1.height = layoutParams.height;
    viewBoxV.setLayoutParams(layoutParams1);


    // 是否开启 item 菜单的左右滑动
    swipeMenuLayoutV.setLeftSwipe(false);

    // 是否开启 item 菜单的 滑动效果
    swipeMenuLayoutV.setSwipeEnable(false);
  }

  @Override
  public void bindView(VideoSearchItem data) {
    picV.loadView(data.getCoverPicTburl(), R.color.image_def);
    titleV.setText(data.getTitle());
    sourceV.setText(data.getSource());
    videoTimeV.setText(TimerUtils.getTime(data.getDuration()));

  }

  @OnClick(R.id.item)
  public void layoutClick() {
    // A tap before any data is bound does nothing.
    if (getData() != null) {
      UrlScheme.toUrl(getContext(), getData().getLink());
    }
  }
}

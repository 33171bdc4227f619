/*
 * Lays out four square thumbnail cells with play badges and fills them from a list of Pic items,
 * hiding the cells beyond the list's size. Each visible cell carries its Pic as the view tag. On a
 * tap, onClick reads that tag, finds the picture's index in the adapter's whole raw list, and
 * opens LookPictureActivity on that list at that index.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindViews;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.LookPictureActivity;
import net.duohuo.magappx.common.base.GridPageAdapter;
import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * Shows up to four thumbnails, sized for four per row, that open the picture viewer.
 */
public class PicGridTwoDataView extends DataView<List<Pic>> implements View.OnClickListener {

  @BindViews({ R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4})
  FrescoImageView[] picVs;

  @BindViews({ R.id.play1, R.id.play2, R.id.play3, R.id.play4})
  ImageView[] plays;

  /**
   * Cells per row; it also sets the number of 5 dp gaps to column - 1.
   */
  private int column = 4;

  public PicGridTwoDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.data_view_pic_grid_two_for_list, null));
    // With a 1080 px screen and 5 dp equal to 15 px: (1080 - 45) / 4 = 258 px square cells.
    int itemW = (IUtil.getDisplayWidth() - IUtil.dip2px(context, (column - 1) * 5)) / column;
    for(FrescoImageView picV : picVs) {
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picV.getLayoutParams();
      params.width = itemW;
      params.height = itemW ;
      // The data view handles clicks for every cell and tells the cells apart by their tag.
      picV.setOnClickListener(PicGridTwoDataView.this);
      picV.setLayoutParams(params);
    }
  }

  @Override
  public void bindView(List<Pic> data) {
    for (int i = 0; i < picVs.length; i++) {
      FrescoImageView picV = picVs[i];
      ImageView playView = plays[i];
      // Cells past the end of the list, or all four when data is null, are made INVISIBLE so they
      // keep their space. Their tag is cleared so that a stale Pic cannot be opened.
      if (data == null || data.size() <= i) {
        picV.setTag(null);
        picV.setVisibility(View.INVISIBLE);
        playView.setVisibility(View.INVISIBLE);
        continue;
      }
      Pic pic = data.get(i);
      picV.loadView(pic.getUrlSmall(), R.color.image_def);
      // The play badge shows only for a Pic that has a video URL.
      playView.setVisibility(TextUtils.isEmpty(pic.getVideoUrl()) ? View.GONE : View.VISIBLE);
      picV.setVisibility(View.VISIBLE);
      picV.setTag(pic);
    }
  }

  @Override
  public void onClick(View view) {
    Pic pic = (Pic) view.getTag();
    if (pic == null) {
      return;
    }

    // Expects a GridPageAdapter whose raw list is an ArrayList, because that list is put into the
    // intent as a Serializable.
    GridPageAdapter adapter = (GridPageAdapter) getAdapter();
    ArrayList<Pic> picList = (ArrayList<Pic>) adapter.getRawList();
    if (picList == null) {
      return;
    }
    // The index comes from equality on Pic and is -1 when the tapped Pic is not in the raw list.
    int position = picList.indexOf(pic);
    Intent intent = new Intent(context, LookPictureActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("picList", picList);
    intent.putExtras(bundle);
    intent.putExtra("position", position);
    context.startActivity(intent);
  }
}

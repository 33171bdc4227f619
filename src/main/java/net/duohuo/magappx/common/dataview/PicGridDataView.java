/*
 * Shows up to four pictures of a list in one row of square cells, each with a play icon for
 * videos, and opens LookPictureActivity on the adapter's full list when a cell is tapped. Cells
 * hold their Pic in the tag, so onClick finds the position by searching the adapter's raw list
 * rather than this row's list.
 */
package net.duohuo.magappx.common.dataview;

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

public class PicGridDataView extends DataView<List<Pic>> implements View.OnClickListener {
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4})
    FrescoImageView[] picVs;
    @BindViews({R.id.play1, R.id.play2, R.id.play3, R.id.play4})
    ImageView[] plays;

    private int column = 4;

    public PicGridDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_pic_grid_for_list, null);
        setView(view);
        // Cell size comes from the display width split into four columns with 5dp gaps, one per
        // bound cell.
        int size = (IUtil.getDisplayWidth() - IUtil.dip2px(context, (column - 1) * 5)) / column;
        // E.g. display width 1080 px at density 3: 15dp is 45 px, so each cell is (1080 - 45) / 4
        // = 258 px.
        for (FrescoImageView picV : picVs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picV.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            picV.setOnClickListener(this);
            picV.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindView(List<Pic> data) {
        for (int i = 0; i < picVs.length; i++) {
            FrescoImageView frescoImageView = picVs[i];
            ImageView imageView = plays[i];
            // Null or short lists leave the trailing cells INVISIBLE, which keeps their space so
            // the row stays four columns wide.
            if (data != null && data.size() > i) {
                Pic pic = data.get(i);
                frescoImageView.loadView(pic.getUrlSmall(), R.color.image_def);
                imageView.setVisibility(TextUtils.isEmpty(pic.getVideoUrl()) ? View.GONE : View.VISIBLE);
                frescoImageView.setVisibility(View.VISIBLE);
                frescoImageView.setTag(pic);
            } else {
                // Clearing the tag keeps onClick from using a Pic left over from an earlier bind.
                frescoImageView.setTag(null);
                frescoImageView.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Pic pic = (Pic) v.getTag();
        if (pic == null) {
            return;
        }
        // Needs the adapter to be a GridPageAdapter whose raw list holds Pic items and is an
        // ArrayList, as both casts and the Serializable extra require.
        GridPageAdapter dataAdapter = (GridPageAdapter) getAdapter();
        List<Pic> rawList = (List<Pic>) dataAdapter.getRawList();
        if (rawList == null) {
            return;
        }
        // indexOf uses equals, so with duplicate items the position of the first match is passed.
        int index = rawList.indexOf(pic);
        Intent intent = new Intent(context, LookPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("picList", (ArrayList<Pic>) rawList);
        intent.putExtras(bundle);
        intent.putExtra("position", index);
        context.startActivity(intent);
    }
}

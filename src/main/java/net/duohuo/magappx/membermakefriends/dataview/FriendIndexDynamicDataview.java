/*
 * Renders one row of up to three thumbnails from a JSON array of picture objects. Each cell is a
 * square one third of the display width less 40dp. bindView loads each object's "tburl" and shows
 * a play marker when its "video_url" is non-empty. A tap opens FriendDynamicPicActivity with the
 * adapter's whole "pics" list and a flat index built from this row's position and the tapped
 * column.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.FriendDynamicPicActivity;

public class FriendIndexDynamicDataview extends DataView<JSONArray> {

    @BindViews({R.id.first, R.id.second, R.id.third})
    FrescoImageView[] imageV;
    @BindViews({R.id.play_first, R.id.play_second, R.id.play_third})
    View[] playV;

    public FriendIndexDynamicDataview(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.friend_index_dynamic_item, null));
        // For example, a 1080px display at 3x density gives (1080-120)/3 = 320px squares.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 40)) / 3;
        for (int i = 0; i < imageV.length; i++) {
            ViewGroup.LayoutParams layoutParams = imageV[i].getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            imageV[i].setLayoutParams(layoutParams);
            // The same square size goes to the image view itself as well as to its layout params.
            imageV[i].setWidthAndHeight(width,width);
        }
    }

    @Override
    public void bindView(JSONArray picList) {
        for (int i = 0; i < imageV.length; i++) {
            // picList must be non-null. With two entries, for example, the first two cells are
            // filled and the third is hidden.
            if (picList.size() > i) {
                imageV[i].setVisibility(View.VISIBLE);
                JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(picList, i);
                imageV[i].loadView(SafeJsonUtil.getString(jsonObject, "tburl"), R.color.image_def);
                playV[i].setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "video_url")) ? View.INVISIBLE : View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the empty cells' space, so the visible images
                // stay in their columns.
                imageV[i].setVisibility(View.INVISIBLE);
                playV[i].setVisibility(View.INVISIBLE);
            }
        }
    }


    @OnClick({R.id.first, R.id.second, R.id.third})
    public void picClick(View view) {
        // The tapped view's id gives the column: first is 0, second is 1, third is 2.
        int current = 0;
        if (view.getId() == R.id.second) {
            current = 1;
        } else if (view.getId() == R.id.third) {
            current = 2;
        }
        Intent intent = new Intent(context, FriendDynamicPicActivity.class);
        Bundle bundle = new Bundle();
        // The adapter's "pics" value is cast to ArrayList for putSerializable, so it must be an
        // ArrayList or the cast throws.
        bundle.putSerializable("picList", (ArrayList) getAdapter().get("pics"));
        intent.putExtras(bundle);
        // Assumes every row holds three pictures. For example, row 2, column 1 gives index 7.
        intent.putExtra("position", getPosition()*3 + current);
        context.startActivity(intent);
        // The transition can only be overridden when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

}

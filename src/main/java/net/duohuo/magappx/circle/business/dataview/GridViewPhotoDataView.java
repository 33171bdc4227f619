/*
 * One square photo cell in a three-column grid. A tap collects every item of the enclosing adapter
 * into a list and opens LookPicDesActivity on it at this cell's position.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.LookPicDesActivity;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;

public class GridViewPhotoDataView extends DataView<GridViewPhotoItem> {

    GridViewPhotoItem photoItem = null;

    @BindView(R.id.pic)
    FrescoImageView pic;

    public GridViewPhotoDataView(Context context) {
        super(context);

        setView(View.inflate(context, R.layout.photo_shop_item, null));
        // 20dp is taken off the screen width and the rest is split by three. On a 1080px screen at
        // density 3 that gives (1080 − 60) / 3 = 340px per side.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 20))/3;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pic.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        pic.setWidthAndHeight(width, width);
        pic.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(GridViewPhotoItem data) {
        photoItem = data;
        pic.loadView(photoItem.getPicUrl(), R.color.image_def);
    }

    @OnClick(R.id.pic)
    public void click() {
        List<GridViewPhotoItem> picUrlList = new ArrayList<>();
        // The list is rebuilt from the adapter's values on every tap. Each value must be a
        // TypeBean whose data is a GridViewPhotoItem for the cast to hold.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            picUrlList.add((GridViewPhotoItem) ((TypeBean) getAdapter().getValues().get(i)).data);
        }

        Intent intent = new Intent(context, LookPicDesActivity.class);
        // The list is sent as a Serializable extra, so its GridViewPhotoItem elements have to be
        // serializable when the intent is marshalled.
        intent.putExtra("picList", (Serializable) picUrlList);
        intent.putExtra("position", getPosition());
        context.startActivity(intent);
        // The custom transition needs an Activity; with any other context the default animation is
        // used.
        if(context instanceof Activity){
            ((Activity)context).overridePendingTransition(R.anim.zoomin,R.anim.alpha_out);
        }
    }

    public void showToast(String str){
        // The dialog service is looked up from Ioc on each call.
        Ioc.get(IDialog.class).showToastShort(context,str);
    }
}

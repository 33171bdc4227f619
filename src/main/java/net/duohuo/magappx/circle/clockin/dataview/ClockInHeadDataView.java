/*
 * Binds one UsersInfo to a reused row view, loading the user's head image through API.fixUrl with
 * the default avatar as placeholder; a null item leaves the row unchanged.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.model.UsersInfo;

public class ClockInHeadDataView extends DataView<UsersInfo> {

    @BindView(R.id.head)
    FrescoImageView head;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    /**
     * convertView is passed to DataView to be reused instead of inflating a layout here.
     */
    public ClockInHeadDataView(Context context, View convertView) {
        super(context, convertView);
    }

    @Override
    public void bindView(UsersInfo data) {
        if(data==null){
            return;
        }
        head.loadView(API.fixUrl(data.getHead()), R.drawable.default_avatar,true);
    }
}

/*
 * Shows a user's name and a sex icon from a UsersInfo, using the text and image views bound from
 * R.id.user_name and R.id.sex.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.UsersInfo;

public class ClockInNameDataView extends DataView<UsersInfo> {

    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.sex)
    ImageView sexV;

    public ClockInNameDataView(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public void bindView(UsersInfo data) {
        // Null data returns at once, so the name and icon keep whatever an earlier bind put there.
        if(data == null){
            return ;
        }
        //姓名
        userNameV.setText(data.getName());
        // Sex "0" hides the icon; any other value shows it with the male or female image,
        // "1" meaning male.
        if("0".equals(data.getSex())){
            // GONE rather than INVISIBLE, so the hidden icon takes no space beside the name.
            sexV.setVisibility(View.GONE);
        }else {
            sexV.setVisibility(View.VISIBLE);
            sexV.setImageResource("1".equals(data.getSex()) ? R.drawable.icon_male_new : R.drawable.icon_female_new);
        }
    }
}

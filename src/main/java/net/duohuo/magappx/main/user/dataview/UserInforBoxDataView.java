/*
 * Shows name/value rows from a JSON array. The constructor finds five row layouts and hides them.
 * bindView then reveals row i for entry i and fills that row's first two children.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class UserInforBoxDataView extends DataView<JSONArray> {

    LinearLayout[] layouts;
    public UserInforBoxDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.include_user_infomation,null);
        setView(view);
        layouts = new LinearLayout[5];
        layouts[0] = (LinearLayout) getRootView().findViewById(R.id.one);
        layouts[1] = (LinearLayout) getRootView().findViewById(R.id.two);
        layouts[2] = (LinearLayout) getRootView().findViewById(R.id.three);
        layouts[3] = (LinearLayout) getRootView().findViewById(R.id.four);
        layouts[4] = (LinearLayout) getRootView().findViewById(R.id.five);

        // Every row starts hidden, so only rows that receive data appear.
        for(int i = 0;i<layouts.length;i++){
            layouts[i].setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(JSONArray data) {

        for(int i = 0;i<data.size();i++){

            layouts[i].setVisibility(View.VISIBLE);
            // Each row's first child must be the name TextView and its second the value TextView,
            // or these casts fail.
            TextView name = (TextView) layouts[i].getChildAt(0);
            TextView value = (TextView) layouts[i].getChildAt(1);

            // The paths are built from the index, so entry 2 reads "2.name" and "2.value".
            name.setText(SafeJsonUtil.getString(data,i+".name"));
            value.setText(SafeJsonUtil.getString(data,i+".value"));

        }
    }
}

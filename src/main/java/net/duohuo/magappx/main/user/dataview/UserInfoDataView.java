/*
 * Shows one titled group of profile fields and lets the user edit them. bindView rebuilds a row
 * for each field with its title, current value and an optional required marker, and hooks a click
 * that calls setInfo. setInfo branches on the field's form type: text and textarea open a separate
 * edit screen started for a result, while select offers the newline-separated choices in an action
 * sheet. Picking a choice updates the row and model, then toNet sends the value and, on success,
 * shows a toast and refreshes the adapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserMoreInfoActivity;
import net.duohuo.magappx.main.user.model.UserProfileItem;

public class UserInfoDataView extends DataView<UserProfileItem> {
    @BindView(R.id.items)
    LinearLayout items;

    @BindView(R.id.tytp_title)
    TextView tytpTitleV;

    Activity activity;

    UserPreference preference;

    public UserInfoDataView(Context context) {
        super(context);
        // The context must be an Activity; other contexts throw ClassCastException here.
        this.activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.user_info_items, null);
        setView(view);
        preference = Ioc.get(UserPreference.class);
    }

    @Override
    public void bindView(final UserProfileItem userProfileItem) {
        // Clearing first means a rebind replaces the rows instead of appending a second copy.
        items.removeAllViews();
        if (TextUtils.isEmpty(userProfileItem.getTitle())) {
            tytpTitleV.setVisibility(View.GONE);
        } else {
            tytpTitleV.setVisibility(View.VISIBLE);
            tytpTitleV.setText(userProfileItem.getTitle());
        }

        // getItems must be non-null; an empty list leaves only the title.
        if(userProfileItem.getItems().size()>0){
            for (int i = 0; i < userProfileItem.getItems().size(); i++){
                View view = LayoutInflater.from(context).inflate(R.layout.user_info_data_view,null);
                final TextView titleView = (TextView) view.findViewById(net.duohuo.core.R.id.title);
                final TextView typeName =(TextView) view.findViewById(R.id.type_name);
                items.addView(view);
                titleView.setText(userProfileItem.getItems().get(i).getTitle());
                typeName.setText(userProfileItem.getItems().get(i).getValue());
                // The required marker appears only inside UserMoreInfoActivity and only when
                // required is 1; INVISIBLE keeps row alignment.
                if(activity instanceof UserMoreInfoActivity){
                    view.findViewById(R.id.required).setVisibility(userProfileItem.getItems().get(i).getRequired() == 1? View.VISIBLE:View.INVISIBLE);
                }else {
                    view.findViewById(R.id.required).setVisibility(View.INVISIBLE);
                }
                // The loop index is copied to a final local so the click listener can capture it.
                final int finalI = i;
                view.findViewById(R.id.career_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // UserMoreInfoActivity allows editing every field; elsewhere a field with
                        // unchangeable equal to 1 ignores taps.
                        if(activity instanceof UserMoreInfoActivity){
                            setInfo(userProfileItem,typeName, finalI);
                        }else if(userProfileItem.getItems().get(finalI).getUnchangeable() != 1){
                            setInfo(userProfileItem,typeName, finalI);
                        }
                    }
                });
            }

        }

    }

    public void setInfo(final UserProfileItem userProfileItem,final TextView typeName,final int index){

        // The fieldid travels in the common JSON, so the edit screen only has to supply the
        // entered text under the key "value".
        if("text".equals(userProfileItem.getItems().get(index).getFormtype()) || "textarea".equals(userProfileItem.getItems().get(index).getFormtype())){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fieldid",userProfileItem.getItems().get(index).getFieldid());
            UrlSchemeProxy.simple_edit(getContext()).
                    url("http://app.example/mag/user/v1/User/userProfileUpdate").
                    contentKey("value").
                    title("修改"+userProfileItem.getItems().get(index).getTitle()).
                    commonJsonStr(jsonObject.toString()).
                    goForResult(IntentUtils.code_start_simple_edit);
        }

        // Form types other than text, textarea and select do nothing on tap.
        if("select".equals(userProfileItem.getItems().get(index).getFormtype())){
            // Example: choices "A\nB\nC" give three entries, and tapping position 1 selects "B".
            final List list = Arrays.asList(userProfileItem.getItems().get(index).getChoices().split("\n"));
            ActionSheet actionSheet = new ActionSheet(getContext());
            actionSheet.setItems(list);
            actionSheet.show(activity);
            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer position) {
                        // The row label and the model value change at once, without waiting for
                        // the server reply.
                        typeName.setText((CharSequence) list.get(position));
                        userProfileItem.getItems().get(index).setValue((String) list.get(position));
                    toNet(userProfileItem.getItems().get(index).getFieldid(),(String)list.get(position));

                }
            });
        }
    }

    /**
     * Sends fieldid and value as request parameters; on success it shows a toast and calls
     * notifyDataSetChanged so the list redraws from the changed model.
     */
    private void toNet(String fieldId, String value){
        Net request = Net.url("http://app.example/mag/user/v1/User/userProfileUpdate");
        request.param("fieldid",""+fieldId);
        request.param("value",""+value);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    Ioc.get(IDialog.class).showToastShort(getContext(),"修改成功");
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}

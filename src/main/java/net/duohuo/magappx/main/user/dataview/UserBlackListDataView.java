/*
 * Shows one row of the user's blacklist and lets the user remove that person from it. bindView
 * fills the avatar, badge, name and sex icon from a BlackAlls entry. Tapping delete asks for
 * confirmation, posts the removal to the server, and on success removes the row from the adapter
 * and refreshes the list.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;

/**
 * The annotated fields are filled by UserBlackListDataView_ViewBinding, which also routes the
 * delete button to onDelete.
 */
public class UserBlackListDataView extends DataView<BlackAlls> {

    @BindView(R.id.avatar)
    FrescoImageView avatar;//头像
    @BindView(R.id.head_tag)
    FrescoImageView headTag;//认证图标
    @BindView(R.id.name)
    TextView name;//姓名
    @BindView(R.id.sex)
    SimpleDraweeView sex;//性别
    @BindView(R.id.black_item)
    ViewGroup blackItem;//黑名单条目

    public UserBlackListDataView(Context context) {
        super(context);
        // The row layout is inflated with no parent and handed to DataView through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_black_list, null);
        setView(view);
    }

    @Override
    public void bindView(BlackAlls data) {
        avatar.loadView(data.getHead(), R.drawable.default_avatar, true);//用户图像
        // Visibility is set in both branches so a recycled row does not keep another user's badge.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {//用户认证图标
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def, true);
        }
        name.setText(data.getName());//用户名
        // A sex of 1 shows the male icon and 2 shows the female icon; any other value, such as 0,
        // hides the icon.
        if (data.getSex() == 1) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_male_new));
        } else if (data.getSex() == 2) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_female_new));
        } else {
            sex.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is sent until the user confirms; DialogInterface.BUTTON_POSITIVE is the only button
     * that proceeds.
     */
    @OnClick(R.id.delete)
    public void onDelete(){
        //提示是否移除黑名单
        Ioc.get(IDialog.class).showDialog(context, "提示", "是否把该用户移除黑名单？", new DialogCallBack() {
            @Override
            public void onClick(int position) {
                if (position==DialogInterface.BUTTON_POSITIVE){
                    // The entry is read when the user confirms, so the request uses whatever data
                    // the row holds at that moment.
                    BlackAlls data = getData();
                    Net net = Net.url("http://app.example/mag/user/v1/User/blackDelete");
                    // The server is given the blacklisted user's id as black_id.
                    net.param("black_id", data.getUserId());
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // On success the row at this view's current position is removed from
                            // the adapter and the list redrawn; on failure the row stays and only
                            // a retry toast appears.
                            if(result.success()){
                                Toast.makeText(context, "移除成功", Toast.LENGTH_SHORT).show();
                                //修改Datapter  remove移除  notifyDataSetChanged() 刷新
                                getAdapter().remove(getPosition());
                                getAdapter().notifyDataSetChanged();
                            }else {
                                Toast.makeText(context,"移除失败，请重试",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }
}

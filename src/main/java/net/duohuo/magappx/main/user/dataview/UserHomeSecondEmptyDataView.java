/*
 * Shows the empty state for a user's second-tab content based on a UserInfo. A null user hides the
 * whole box. A user with privacy 0 gets a prompt that differs for the viewer's own profile, with
 * no image. Any other privacy value shows the user's privacy description and a no-permission
 * image.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserHomeSecondEmptyDataView extends DataView<UserInfo> {

    @BindView(R.id.second_empty)
    View emptyBoxV;

    @BindView(R.id.second_empty_text)
    TextView emptyTextV;

    @BindView(R.id.second_empty_image)
    ImageView emptyImageV;

    public UserHomeSecondEmptyDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.second_empty, null);
        setView(view);
    }

    @Override
    public void bindView(UserInfo data) {
        boolean noData = data == null;
        // The box is hidden for null and shown for any non-null user, so the text below is only
        // filled when visible.
        emptyBoxV.setVisibility(noData ? View.GONE : View.VISIBLE);
        if(noData){
            return;
        }

        // Only privacy value 0 is treated as public; every other value takes the restricted
        // branch.
        if(data.getPrivacy() == 0){
            if(data.isSelf()){
                emptyTextV.setText("快去发布你的第一条动态吧～");
            }else{
                emptyTextV.setText("ta很懒，还没有发布任何动态");
            }
            // INVISIBLE keeps the image's space in the layout, so the text does not shift between
            // the two states.
            emptyImageV.setVisibility(View.INVISIBLE);
        }else{
            emptyTextV.setText(data.getPrivacyDes());
            emptyImageV.setVisibility(View.VISIBLE);
            emptyImageV.setImageResource(R.drawable.exception_no_permission);
        }
    }
}

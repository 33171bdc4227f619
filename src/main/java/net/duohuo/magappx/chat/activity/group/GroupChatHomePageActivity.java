package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The home card of a chat room the user has not joined, from the extras id, name, des and
 * picUrl, with a button to apply for joining. Scheme name "groupchatindex".
 */
@SchemeName("groupchatindex")
public class GroupChatHomePageActivity extends MagBaseActivity {
    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info_check);
        getNavigator().setTitle(getIntent().getStringExtra("name"));
        groupHeadV.loadView(getIntent().getStringExtra("picUrl"), R.color.image_def);
        groupNameV.setText(getIntent().getStringExtra("name"));
        groupDesV.setText(getIntent().getStringExtra("des"));
    }

    @OnClick(R.id.join)
    void onJoin() {
        UrlSchemeProxy.groupAddApply(getActivity()).id(getIntent().getStringExtra("id")).groupid(getIntent().getStringExtra("id")).name(getIntent().getStringExtra("name")).go();
    }
}

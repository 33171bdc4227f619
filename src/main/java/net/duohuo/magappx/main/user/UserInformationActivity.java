/*
 * Shows the profile field list from a single-page DataPageAdapter, with each row drawn by
 * UserInfoDataView from a UserProfileItem. When an edit screen returns RESULT_OK under the
 * simple-edit request code, the list is fetched again. The activity itself then sets RESULT_OK, so
 * whoever opened it learns the profile changed.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserInfoDataView;
import net.duohuo.magappx.main.user.model.UserProfileItem;

/**
 * Edits the signed-in user's profile: the groups of profile fields, each field edited in place
 * (choices) or in SimpleEditActivity (text); an edit reloads the list and reports RESULT_OK.
 */
public class UserInformationActivity extends MagBaseActivity {

    MagListView listView;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_information_activity);
        setTitle("编辑资料");
        listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, "http://app.example/mag/user/v1/User/userProfileList", UserProfileItem.class, UserInfoDataView.class);
        // singlePage is set before the first next(), which starts the load.
        adapter.singlePage();
        listView.setAdapter(adapter);
        adapter.next();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the simple-edit reply triggers a refresh; other request codes and cancels leave the
        // list as it is.
        if (requestCode == IntentUtils.code_start_simple_edit && resultCode == RESULT_OK) {
            adapter.refresh();
            setResult(RESULT_OK);
        }
    }
}

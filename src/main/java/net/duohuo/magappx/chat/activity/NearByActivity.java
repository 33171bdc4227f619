/*
 * Puts a NearByFragment into the container and creates one NearByBottomDialog, which the
 * navigator's more icon shows. Picking a sex in the dialog dismisses it and passes the value to
 * the fragment's filter.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.fragment.NearByFragment;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Screen of users nearby, holding NearByFragment; the navigator action picks the sex shown.
 * Scheme name "nearby".
 */
@SchemeName("nearby")
public class NearByActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);
        getNavigator().setTitle("附近的人");
        // Final so that the dialog's callback reaches this same fragment instance.
        final NearByFragment fragment = new NearByFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // Created once and reused on each tap of the action icon.
        final NearByBottomDialog dialog = new NearByBottomDialog(getActivity());
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                dialog.dismiss();
                fragment.filter(sex);
            }
        });
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }
}

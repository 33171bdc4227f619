/*
 * Shows the wx_login_layout screen; apart from setting that layout, its behaviour comes from
 * MagBaseActivity.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class WXLoginActivity extends MagBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_login_layout);
	}
}

/*
 * Fills WelcomeActivity's @Inject fields from the Ioc container and applies the touch-alpha effect
 * to closeV, the one field marked @ClickAlpha; the two event hooks do nothing.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;

public class WelcomeActivity$$Proxy   implements IProxy<WelcomeActivity> {


	@Override
	public void inject( Context context ,WelcomeActivity target) {
		
		target.appPreference = Ioc.get( context, AppPreference.class  );
		
		target.configService = Ioc.get( context, ConfigService.class  );
IUtil.touchAlpha( target.closeV );

	}
	
	@Override
	public void injectEvent(WelcomeActivity target) {
		
	}
	
	@Override
	public void unInjectEvent(WelcomeActivity target) {

	}
}

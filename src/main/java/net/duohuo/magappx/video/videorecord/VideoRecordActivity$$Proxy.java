/*
 * Prepares a VideoRecordActivity for use. It pulls UserPreference and SiteConfig from the Ioc
 * container for the given context, then reads uploadType from the launch intent; neither event
 * hook does anything.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class VideoRecordActivity$$Proxy implements IProxy<VideoRecordActivity>
{
	@Override
	public void inject(Context context, VideoRecordActivity activity){
		
		activity.userPreference = Ioc.get(context, UserPreference.class);
		activity.siteConfig = Ioc.get(context, SiteConfig.class);
		// The exact key wins over its StrUtil.camel2Underline form; with neither present,
		// getStringExtra yields null for uploadType.
		if(activity.getIntent().hasExtra("uploadType")){

			activity.uploadType= activity.getIntent().getStringExtra("uploadType");
		}else{

			activity.uploadType= activity.getIntent().getStringExtra(StrUtil.camel2Underline("uploadType"));
		}

	}

	@Override
	public void injectEvent(VideoRecordActivity activity){
		

	}

	@Override
	public void unInjectEvent(VideoRecordActivity activity){
		

	}
}

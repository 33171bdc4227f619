/*
 * Fills ShotVideoActivity.uploadType from the activity's launch intent, and registers no events.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShotVideoActivity$$Proxy implements IProxy<ShotVideoActivity>
{
	@Override
	public void inject(Context context, ShotVideoActivity activity){
		
		if(activity.getIntent().hasExtra("uploadType")){

			activity.uploadType= activity.getIntent().getStringExtra("uploadType");
		}else{

			// This is the fallback key, the StrUtil.camel2Underline form of the name; if neither
			// key is present, getStringExtra yields null.
			activity.uploadType= activity.getIntent().getStringExtra(StrUtil.camel2Underline("uploadType"));
		}

	}

	@Override
	public void injectEvent(ShotVideoActivity activity){
		

	}

	@Override
	public void unInjectEvent(ShotVideoActivity activity){
		

	}
}

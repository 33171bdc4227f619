/*
 * Fills LongContentPostAcitivity's dependency and intent extras. It takes SiteConfig from Ioc. For
 * each of title, circleId, predata, jumpTo and topicTitle, it reads the camel-case extra if the
 * intent has it and otherwise the key returned by StrUtil.camel2Underline. The event hooks are
 * empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;

public class LongContentPostAcitivity$$Proxy implements IProxy<LongContentPostAcitivity>{


	public void inject(Context context, LongContentPostAcitivity acitivity){
		acitivity.siteConfig= (SiteConfig)Ioc.get(context,SiteConfig.class);
		// hasExtra only picks which key is read; if neither key is present, getStringExtra gives
		// null and the field stays null.
		if(acitivity.getIntent().hasExtra("title")){
			acitivity.title = (String) acitivity.getIntent().getStringExtra("title");
		}else{
			acitivity.title = (String) acitivity.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
		}
		if(acitivity.getIntent().hasExtra("circleId")){
			acitivity.circleId = (String) acitivity.getIntent().getStringExtra("circleId");
		}else{
			acitivity.circleId = (String) acitivity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
		}
		if(acitivity.getIntent().hasExtra("predata")){
			acitivity.predata = (String) acitivity.getIntent().getStringExtra("predata");
		}else{
			acitivity.predata = (String) acitivity.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));
		}
		if(acitivity.getIntent().hasExtra("jumpTo")){
			acitivity.jumpTo = (String) acitivity.getIntent().getStringExtra("jumpTo");
		}else{
			acitivity.jumpTo = (String) acitivity.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));
		}if(acitivity.jumpTo == null || acitivity.jumpTo.length() ==0){
			acitivity.jumpTo = "false";
		}
		if(acitivity.getIntent().hasExtra("topicTitle")){
			acitivity.topicTitle = (String) acitivity.getIntent().getStringExtra("topicTitle");
		}else{
			acitivity.topicTitle = (String) acitivity.getIntent().getStringExtra(StrUtil.camel2Underline("topicTitle"));
		}
	}

	public void injectEvent(LongContentPostAcitivity acitivity){
	}
	public void unInjectEvent(LongContentPostAcitivity acitivity){
	}

}

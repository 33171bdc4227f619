/*
 * Copies headComment and detailType from the launching Intent into ShowCommentDetailActivity,
 * trying each camelCase key before its StrUtil.camel2Underline form. onCreate reads both fields,
 * so they have to be filled before it runs.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowCommentDetailActivity$$Proxy implements IProxy<ShowCommentDetailActivity> {

    @Override
    public void inject(Context context,ShowCommentDetailActivity  activity) {
                    if(activity.getIntent().hasExtra("headComment")){
                        activity.headComment = activity.getIntent().getStringExtra("headComment");
                    }else{
                        activity.headComment = activity.getIntent().getStringExtra(StrUtil.camel2Underline("headComment"));
                    }
                    if(activity.getIntent().hasExtra("detailType")){
                        activity.detailType = activity.getIntent().getStringExtra("detailType");
                    }else{
                        activity.detailType = activity.getIntent().getStringExtra(StrUtil.camel2Underline("detailType"));
                    }

                // A missing or empty detailType becomes "0", which onCreate treats as the
                // show-comment case, since only "1" selects video.
                if(activity.detailType==null||activity.detailType.length() == 0){
                activity.detailType="0";
                }
    }

    @Override
    public void injectEvent(ShowCommentDetailActivity activity) {
    }
    @Override
    public void unInjectEvent(ShowCommentDetailActivity activity) {
    }
}

/*
 * Copies the activity's launch extras into its fields. For each field it tries the exact key first
 * and then the underscore form from StrUtil.camel2Underline. mark and isInput fall back to
 * "allTopic" and "no", while circle_id and user_id may stay null. injectEvent and unInjectEvent do
 * nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SearchTopicActivity$$Proxy implements IProxy<SearchTopicActivity> {

@Override
public void injectEvent(SearchTopicActivity target) {

}

@Override
public void inject(Context context, SearchTopicActivity target) {
if(target.getIntent().hasExtra("mark")){
  target.mark = target.getIntent().getStringExtra("mark");
}else{
  target.mark = target.getIntent().getStringExtra(StrUtil.camel2Underline("mark"));
}
// Null and empty count alike, so an extra that is present but empty still gets the default.
if(target.mark==null||target.mark.length()==0){
target.mark="allTopic";
}
if(target.getIntent().hasExtra("isInput")){
  target.isInput = target.getIntent().getStringExtra("isInput");
}else{
  target.isInput = target.getIntent().getStringExtra(StrUtil.camel2Underline("isInput"));
}
if(target.isInput==null||target.isInput.length()==0){
target.isInput="no";
}
if(target.getIntent().hasExtra("circle_id")){
  target.circle_id = target.getIntent().getStringExtra("circle_id");
}else{
  target.circle_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
}
if(target.getIntent().hasExtra("user_id")){
  target.user_id = target.getIntent().getStringExtra("user_id");
}else{
  target.user_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
}

}

@Override
public void unInjectEvent(SearchTopicActivity target) {

}


}

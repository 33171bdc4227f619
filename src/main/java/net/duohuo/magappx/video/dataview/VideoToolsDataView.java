/*
 * A video tools bar with search, history and a recording entry, where each tap opens a screen
 * through UrlSchemeProxy. The recording entry is shown only when the site config holds a
 * jump_to_circle value, which is read as JSON for the target circle's id and name. bindView is
 * empty, so any data passed in is ignored.
 */
package net.duohuo.magappx.video.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.UserApi;

public class VideoToolsDataView extends DataView<Object>{

  public VideoToolsDataView(Context context) {
    super(context);
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    View view = layoutInflater.inflate(R.layout.dataview_video_tool, null);
    setView(view);
    // A null or empty jump_to_circle hides the recode button; any other value shows it, even one
    // that toRecode cannot parse later.
    if(TextUtils.isEmpty(Ioc.get(SiteConfig.class).jump_to_circle)){
      view.findViewById(R.id.recode).setVisibility(View.GONE);
    }else{
      view.findViewById(R.id.recode).setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.search)
  public void toSearch(){
    UrlSchemeProxy.videoSearch(getContext()).go();
  }

  @OnClick(R.id.history)
  public void toHistory(){
    UrlSchemeProxy.videoHistory(getContext()).go();
  }
  @OnClick(R.id.recode)
  public void toRecode(){
    try {
      // The camera post screen opens only after login. If getContext() is not an Activity, the
      // cast throws and the outer catch drops the tap.
      UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
        @Override
        public void onLogin() {
          try {
            // jump_to_circle must be a JSON object with id and name; a parse or launch failure is
            // caught and nothing opens.
            JSONObject json = JSON.parseObject(Ioc.get(SiteConfig.class).jump_to_circle);
            String id = json.getString("id");
            String name = json.getString("name");
            UrlSchemeProxy.showPost(context).addVideoFromCamera(true).circle_id(id).circleTitle(name).goForResult(4099);
          }catch (Exception e){

          }
        }
      });
    }catch (Exception e){

    }

  }

  @Override
  public void bindView(Object o) {

  }
}

/*
 * Header row of a user's post list that shows the user's avatar and a post button. The button's
 * icon depends on whether the bound string is "forum". A tap first goes through the login check,
 * then opens a post screen from SiteConfig JSON or falls back to the group tree. Null data hides
 * the button and the spacer.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserPostHeadDataView extends DataView<String> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.user_post_box)
    LinearLayout userPostBoxV;
    @BindView(R.id.post_icon)
    ImageView postIconV;
    @BindView(R.id.blank)
    View blankV;
    @Inject
    UserPreference preference;
    @Inject
    SiteConfig config;
    public UserPostHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_post_item, null));
    }

    @Override
    public void bindView(String data) {
        // Null hides the button box and spacer; any non-null string shows them.
        userPostBoxV.setVisibility(data == null ? View.GONE : View.VISIBLE);
        blankV.setVisibility(data == null ? View.GONE : View.VISIBLE);
        // Any value other than "forum", null included, gets the show-post icon.
        postIconV.setImageResource("forum".equals(data) ? R.drawable.user_forum_post_icon : R.drawable.user_show_post_icon);
        // The avatar is reloaded from the stored preference on every bind.
        headV.loadView(preference.getHead(), R.color.image_def,true);
    }

    @OnClick(R.id.user_post_box)
    public void post(){
        // The cast requires the view's context to be an Activity; the navigation itself runs
        // inside the onLogin callback.
        UserApi.afterLogin((Activity)getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Parsing a malformed config string throws, and the catch below keeps that inside
                // this callback.
                try {
                    if ("forum".equals(getData())) {
                        // An empty or null jump_to_forum falls back to the group tree URL with
                        // type=1.
                        if (TextUtils.isEmpty(config.jump_to_forum)) {
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                        } else {
                            // Expects a JSON object whose id, fid and name keys supply the circle
                            // id, forum id and name.
                            JSONObject jsonObject = JSON.parseObject(config.jump_to_forum);
                            UrlSchemeProxy.threadPost(getContext())
                                    .circleId(jsonObject.getString("id"))
                                    .fid(jsonObject.getString("fid"))
                                    .name(jsonObject.getString("name"))
                                    .go();
                        }
                    } else {
                        // The non-forum branch uses jump_to_circle and reads only the id and name
                        // keys.
                        if(TextUtils.isEmpty(config.jump_to_circle)){
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode+"://groupTree?type=1");
                        } else {
                            JSONObject jsonObject = JSON.parseObject(config.jump_to_circle);
                            UrlSchemeProxy.showPost(getContext())
                                    .circle_id(jsonObject.getString("id"))
                                    .circleTitle(jsonObject.getString("name"))
                                    .go();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

    }
}

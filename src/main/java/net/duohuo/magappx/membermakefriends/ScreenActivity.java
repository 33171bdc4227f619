/*
 * Lets the user set match filters (role or sex, distance, age range and auto-expand) and hands
 * them back when the screen closes. init fetches the conditions from the server and fills the
 * controls from the saved MeetInfoScreenPreference or from the server defaults. After that, the
 * seek bar, toggle and action sheet listeners update distance, min_age, max_age, autoExpand and
 * roleId. finish writes these fields to the preference, returns them as JSON in the "data" extra,
 * fires "meet_filter" and calls NavibarView's callback. It does this only once init has loaded;
 * otherwise it simply closes.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;
import net.duohuo.magappx.membermakefriends.view.BidirectionalSeekBar;

public class ScreenActivity extends MagBaseActivity {

    @BindView(R.id.distance)
    TextView distanceV;
    @BindView(R.id.distance_seekbar)
    BidirectionalSeekBar distanceSeekbar;

    @BindView(R.id.age)
    TextView ageV;
    @BindView(R.id.age_seekbar)
    BidirectionalSeekBar ageSeekbar;

    @BindView(R.id.heard_pic)
    FrescoImageView heardPicV;

    @BindView(R.id.role_key)
    TextView roleKeyV;
    @BindView(R.id.role_value)
    TextView roleValueV;

    @BindView(R.id.auto_expand)
    ToggleButton autoExpandV;


    /**
     * The string "1" means the role row picks a sex value; any other value means it picks a role
     * id.
     */
    String matchType = "";//用户的匹配类型
    /**
     * Each option object has an "id" and a "name". The list feeds both the label lookup in init
     * and the action sheet.
     */
    JSONArray list = new JSONArray();//用户的属性模版

    /**
     * init caps this at 100, and 100 shows as "100km+".
     */
    int distance = 100; //界面上的距离
    /**
     * init raises this to at least 18.
     */
    int min_age = 18;//界面上的最小年龄
    /**
     * init lowers this to at most 50, and 50 shows with a trailing "+".
     */
    int max_age = 48;//界面上的最大年龄

    /**
     * Saved to the preference as soon as the toggle changes, and saved again in finish.
     */
    boolean autoExpand = false; //自动拓展

    MeetInfoScreenPreference preference;//配置文件(持久化类)

    /**
     * Holds a sex value or a role id, depending on matchType.
     */
    int roleId;//角色id

    /**
     * When empty, editInfoClick opens the edit page instead of the user's home page.
     */
    String headUrl = "";//头像的url

    /**
     * Set only by a successful init; finish saves and returns nothing while it is false.
     */
    boolean loaded = false;//条件是否已加载


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_screen_activity);
        setTitle("筛选");

        preference = Ioc.get(MeetInfoScreenPreference.class);//获取到MeetInfoScreenPreference类的对象


        // init only starts the request; the labels, seek bars and toggle are filled in its
        // callback.
        init();

        // Sets the swipe-back edge to 10dp converted to pixels.
        getSwipeBackLayout().setEdgeSize(IUtil.dip2px(getActivity(), 10));

        distanceSeekbar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int minDegree, int maxDegree) {
                // Only the upper thumb sets the distance, and minDegree is ignored. For example,
                // 100 shows "100km+" and 60 shows "60km".
                if (maxDegree >= 100) {
                    distanceV.setText(maxDegree + "km+");
                } else {
                    distanceV.setText(maxDegree + "km");
                }
                distance = maxDegree;
            }
        });
        ageSeekbar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int minDegree, int maxDegree) {

                // For example, thumbs at 25 and 50 show "25-50+". Both fields then follow the
                // thumbs directly, and finish puts them in ascending order if they are crossed.
                if (maxDegree >= 50) {
                    ageV.setText(minDegree + "-50+");
                    max_age = 50;
                } else {
                    ageV.setText(minDegree + "-" + maxDegree);
                }
                min_age = minDegree;
                max_age = maxDegree;
            }
        });

        autoExpandV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                // Saved at once, so the toggle state persists even when init never loaded and
                // finish saves nothing else.
                autoExpand = isChecked;
                preference.setAutoExpand(autoExpand);
                preference.commit();
            }
        });

    }


    public void init() {
        // Runs without a progress dialog. On failure nothing is filled and loaded stays false.
        Net req = Net.url(API.MemberMakeFriends.queryConditions);
        req.showProgress(false);
        req.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {

                    // headUrl keeps the picture URL for editInfoClick, and the picture falls back
                    // to the default profile drawable.
                    headUrl = SafeJsonUtil.getString(result.json(), "pic_url");
                    heardPicV.loadView(SafeJsonUtil.getString(result.json(), "pic_url"), R.drawable.meet_match_profle_default, true);

                    matchType = SafeJsonUtil.getString(result.json(), "match_type");
                    // Re-parses the result list from its JSON text into a new JSONArray.
                    list = JSON.parseArray(result.getList().toJSONString()); // 角色列表


                    // Saved filters take priority over the server defaults.
                    if (preference.isSave()) {

                        // The saved match type decides both the row label and which saved value
                        // becomes roleId.
                        if (preference.getMatchType() == 1) {
                            roleKeyV.setText("性别");
                            roleId = preference.getSex();
                        } else {
                            roleKeyV.setText("角色");
                            roleId = preference.getRoleId();
                        }



                        // Shows the name of the first option whose id equals roleId. If nothing
                        // matches, roleValueV keeps its previous text.
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject item = SafeJsonUtil.getJSONObjectFromArray(list, i);
                            if (roleId == SafeJsonUtil.getInteger(item, "id")) {

                                roleValueV.setText(SafeJsonUtil.getString(item, "name"));
                                break;
                            }
                        }

                        distance = preference.getDistance();

                        min_age = preference.getMin_age();

                        max_age = preference.getMax_age();



                        // If the server's match type differs from the saved one, the saved roleId
                        // belongs to the other mode, so the role or sex is reset to the server
                        // default. The saved distance and ages are kept.
                        if (preference.getMatchType() != SafeJsonUtil.getInteger(result.json(),"match_type")){


                            if ("1".equals(matchType)) {
                                roleKeyV.setText("性别");
                                roleId = SafeJsonUtil.getInteger(result.json(), "default_sex");
                            } else {
                                roleKeyV.setText("角色");
                                roleId = SafeJsonUtil.getInteger(result.json(), "default_role_id");
                            }

                            for (int i = 0; i < list.size(); i++) {
                                JSONObject item = SafeJsonUtil.getJSONObjectFromArray(list, i);
                                if (roleId == SafeJsonUtil.getInteger(item, "id")) {

                                    roleValueV.setText(SafeJsonUtil.getString(item, "name"));
                                    break;
                                }
                            }

                        }



                    } else {
                        // With nothing saved, every value comes from the server defaults.
                        if ("1".equals(matchType)) {
                            roleKeyV.setText("性别");
                            roleId = SafeJsonUtil.getInteger(result.json(), "default_sex");
                        } else {
                            roleKeyV.setText("角色");
                            roleId = SafeJsonUtil.getInteger(result.json(), "default_role_id");
                        }

                        for (int i = 0; i < list.size(); i++) {
                            JSONObject item = SafeJsonUtil.getJSONObjectFromArray(list, i);
                            if (roleId == SafeJsonUtil.getInteger(item, "id")) {

                                roleValueV.setText(SafeJsonUtil.getString(item, "name"));
                                break;
                            }
                        }


                        distance = SafeJsonUtil.getInteger(result.json(), "default_maximum_range");

                        min_age = SafeJsonUtil.getInteger(result.json(), "default_minimum_age");

                        max_age = SafeJsonUtil.getInteger(result.json(), "default_maximum_age");

                        //默认最小年龄大于最大年龄时，两者互换
                        if (min_age > max_age) {
                            // The two defaults are read again in swapped order; for example,
                            // defaults of 40 and 25 become min 25 and max 40.
                            min_age = SafeJsonUtil.getInteger(result.json(), "default_maximum_age");
                            max_age = SafeJsonUtil.getInteger(result.json(), "default_minimum_age");

                        }

                    }

                    // Only the lower bound of min_age and the upper bound of max_age are clamped.
                    // For example, 16 and 60 become 18 and 50, shown as "18-50+".
                    if (min_age < 18) {
                        min_age = 18;
                    }

                    if (max_age >= 50) {
                        max_age = 50;
                        ageV.setText(min_age + "-" + max_age + "+");
                    } else {
                        ageV.setText(min_age + "-" + max_age);
                    }

                    // For example, a distance of 150 becomes 100 and shows "100km+".
                    if (distance >= 100) {
                        distance = 100;
                        distanceV.setText(distance + "km+");
                    } else {
                        distanceV.setText(distance + "km");
                    }

                    // If this changes the toggle state, the listener set in onCreate runs and
                    // saves the same value back.
                    autoExpandV.setChecked(preference.isAutoExpand());

                    // The seek bars are set after clamping, so the thumbs match the labels.
                    distanceSeekbar.setInitialize(distance);
                    ageSeekbar.setInitialize(min_age, max_age);
                    // This is the only place that enables saving in finish.
                    loaded = true;
                }
            }
        });

    }

    /**
     * 性别和角色选项可选事件
     */
    @OnClick(R.id.role_box)
    public void roleBoxClick() {
        // With no options loaded, the click does nothing.
        if (list != null && list.size() > 0) {
            // Names are added in list order, so the index the sheet returns matches the position
            // in list.
            final List<String> lists = new ArrayList<String>();
            lists.clear();
            JSONObject item;
            for (int i = 0; i < list.size(); i++) {
                item = list.getJSONObject(i);
                lists.add(SafeJsonUtil.getString(item, "name").toString());
            }
            ActionSheet sheet = new ActionSheet(getActivity());
            sheet.setItems(lists);
            sheet.show(getActivity());
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer data) {
                    // data is the tapped index and is used in both lists. Any exception while
                    // reading the id is swallowed, leaving roleId at its previous value even
                    // though the label has changed.
                    roleValueV.setText(lists.get(data));
                    try {
                        JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(list, data);
                        roleId = SafeJsonUtil.getInteger(jo, "id");
                    } catch (Exception e) {

                    }
                }
            });
        }
    }


    /**
     * 编辑资料事件
     */

    @OnClick(R.id.edit_info)
    public void editInfoClick() {
        // Without a picture URL the edit page opens; otherwise the current user's meet home page
        // opens.
        if (TextUtils.isEmpty(headUrl)) {
            UrlSchemeProxy.meetEdit(getActivity()).go();
        } else {
            UrlSchemeProxy.meetHome(getActivity()).userId(Ioc.get(UserPreference.class).userId).go(); //我的频道
        }

    }

    @Override
    public void finish() {
        // Skipping the save here keeps unloaded defaults from overwriting the saved filters.
        if (!loaded) {
            super.finish();
            return;
        }

        JSONObject result = new JSONObject();
        result.put("match_type", matchType);//用户属性模版
        // Only one of sex and role_id is written, chosen by matchType, to both the result and the
        // preference.
        if ("1".equals(matchType)) {
            result.put("sex", roleId);//性别选项（男或女）
            preference.setSex(roleId);
        } else {
            result.put("role_id", roleId);
            preference.setRoleId(roleId);
        }
        result.put("distance", distance);//距离
        // The ages are stored in ascending order whatever the thumb order; for example, min 40 and
        // max 25 give min_age 25 and max_age 40.
        if (min_age > max_age) {
            result.put("max_age", min_age);
            result.put("min_age", max_age);//把用户设置的年龄填入
            preference.setMin_age(max_age);
            preference.setMax_age(min_age);
        } else {
            result.put("min_age", min_age);
            result.put("max_age", max_age);//把用户设置的年龄填入
            preference.setMin_age(min_age);
            preference.setMax_age(max_age);
        }
        result.put("auto_expand", autoExpand);//自动扩展開關
        // An empty or non-numeric matchType makes parseInt throw, and the saved type becomes 0.
        try {
            preference.setMatchType(Integer.parseInt(matchType));
        } catch (Exception e) {
            preference.setMatchType(0);
        }


        preference.setDistance(distance);
        preference.setAutoExpand(autoExpand);
        preference.commit();

        Intent intent = getIntent();
        // The caller receives the filters as a JSON string in the "data" extra.
        intent.putExtra("data", result.toString());
        setResult(RESULT_OK, intent);

        Ioc.get(EventBus.class).fireEvent("meet_filter");
        // Once isSave is true, the next init restores the filters from the preference instead of
        // the server defaults.
        preference.setSave(true);
        preference.commit();
        // The static callback is optional and receives the same JSON string.
        if (NavibarView.clickListenerCallback != null) {
            NavibarView.clickListenerCallback.onClick(result.toString());
        }

        super.finish();
    }
}

/*
 * Shows a circle's members page by page from API.Business.businessFans, under a header that shows
 * the master, the managers and a member count. A custom DataBuilder parses each page's JSON and
 * reads "master" and "manager" to decide whether the logged-in user may delete members or edit
 * admins. On page 1 it records these rights and the master's id in fields, and it stamps them onto
 * every member it returns. onLoadSuccess then fills headBean from page 1 and reads isEditAdmin, so
 * it relies on buildList having run first for that page. A "businessManagerChange" bus event
 * reloads the list, and onDestroy removes that listener.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberDataView;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberHeadDataView;
import net.duohuo.magappx.circle.business.model.BusinessMemberHeadBean;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("showMember")
public class ShowMemberActivity  extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{
	
	@BindView(R.id.listview)
	MagListView listView;
	
	@Inject
	EventBus bus;
	
	/**
	 * Set by the proxy from the launching intent; it is null when neither extra key is present,
	 * and it is sent as the circle_id request parameter.
	 */
	@Extra
	String circle_id;
	
	@Inject
	UserPreference preference;
	
	BusinessMemberHeadDataView businessHeadDataView;
	
	/**
	 * Set only while the first page is built and kept for later pages; a refresh resets them
	 * before page 1 is read again.
	 */
	private boolean isEditDelete = false;
	
	/**
	 * True only when the logged-in user is the user in a "master" object; it lets that user edit
	 * managers as well as delete members.
	 */
	private boolean isEditAdmin = false;
	
	/**
	 * -1 stands for no known master; otherwise it holds the master's user id.
	 */
	private int masterId = -1;
	
	/**
	 * One header model, refilled on each successful page 1 and then passed to
	 * businessHeadDataView.
	 */
	BusinessMemberHeadBean headBean = new BusinessMemberHeadBean();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		setDataNavi();
		setDataList();
	}
	
	private void setDataNavi() {
		getNavigator().setTitle("成员");
	}
	
	private void setDataList() {
		listView.setBackgroundResource(R.color.white);
		businessHeadDataView = new BusinessMemberHeadDataView(this);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(businessHeadDataView.getRootView());
		final DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Business.businessFans, ShowMember.class, BusinessMemberDataView.class);
		adapter.param("circle_id", circle_id);
		adapter.next();
		adapter.addOnLoadSuccessCallBack(this);
		adapter.setDataBuilder(new DataPage.DataBuilder() {
			
			@Override
			public List buildList(Result result, int pageIndex) {
				List<ShowMember> datas  = new ArrayList<>();
				if(result.success()){
					JSONObject pageJson = JSON.parseObject(result.plain());
					List<ShowMember> memberList  = JSON.parseArray(result.getList().toJSONString() , ShowMember.class);
					// "master" may arrive as an array or as an object. For example, master [] with
					// manager [] lands in the early return that has every right off.
					if(pageJson.get("master") instanceof JSONArray){
						if(pageJson.getJSONArray("master").size() <= 0 && pageJson.getJSONArray("manager").size() <= 0){
							for(int i =0 ;i < memberList.size();i++){
								ShowMember member = memberList.get(i);
								member.setEditAdmin(false);
								member.setEditDelete(false);
								member.setMasterId(-1);
								datas.add(member);
							}
							return datas;
						}
					}else if(pageJson.get("master") instanceof JSONObject){
						if(JSON.parseObject(pageJson.getString("master")).size() <= 0 && pageJson.getJSONArray("manager").size() <= 0){
							for(int i =0 ;i < memberList.size();i++){
								ShowMember member = memberList.get(i);
								member.setEditAdmin(false);
								member.setEditDelete(false);
								member.setMasterId(-1);
								datas.add(member);
							}
							return datas;
						}
					}else{
						for(int i =0 ;i < memberList.size();i++){
							ShowMember member = memberList.get(i);
							member.setEditAdmin(false);
							member.setEditDelete(false);
							member.setMasterId(-1);
							datas.add(member);
						}
						return datas;
					}
					// Example: if master is an array and the logged-in user 7 is listed in
					// manager, isEditDelete becomes true while isEditAdmin stays false and
					// masterId stays -1.
					if(pageIndex == 1){
						isEditDelete = false;
						isEditAdmin = false;
						masterId = -1;
						if(pageJson.get("master") instanceof JSONArray){
							List<ShowMember> manager  = JSON.parseArray(result.json().getJSONArray("manager").toJSONString(), ShowMember.class);
							if(manager == null){
							}else{
								for(int i = 0 ; i <manager.size();i++){	
									// A matching id counts only while the user is logged in.
									if(manager.get(i).getUserId() == preference.getUserId() && UserApi.checkLogin()){
										isEditDelete = true;
									}
								}
							}
						}else if(pageJson.get("master") instanceof JSONObject){
							// masterId records the master's id whoever is logged in; only a
							// logged-in master gains both rights.
							ShowMember master  = result.json().getObject("master", ShowMember.class);
							if(master != null){
								if(master.getUserId() == preference.getUserId() && UserApi.checkLogin()){
									isEditDelete = true;
									isEditAdmin = true;
								}	
								masterId = master.getUserId();
							}
							List<ShowMember> manager  = JSON.parseArray(result.json().getJSONArray("manager").toJSONString(), ShowMember.class);
							if(manager == null){
							}else{
								for(int i = 0 ; i <manager.size();i++){	
									if(manager.get(i).getUserId() == preference.getUserId() && UserApi.checkLogin()){
										isEditDelete = true;
									}
								}
							}
						}
					}
					// Members on later pages take the rights that page 1 recorded.
					for(int i =0 ;i < memberList.size();i++){
						ShowMember member = memberList.get(i);
						member.setEditAdmin(isEditAdmin);
						member.setEditDelete(isEditDelete);
						member.setMasterId(masterId);
						datas.add(member);
					}
					return datas;
				}
				return null;
			}
		});
		listView.setAutoLoad();
		listView.setAdapter(adapter);
		
		// The listener is keyed by the event name and the class's simple name, and onDestroy
		// unregisters it with the same pair.
		bus.registerListener("businessManagerChange", getClass().getSimpleName(),  new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                // Hides the progress indicator and then reloads from the start, so the rights and
                // the header are rebuilt.
                adapter.hideProgress();
                adapter.refresh();
                return super.doInUI(e);
            }
        });
	}

	@Override
	public void onLoadSuccess(Task task, int pageIndex) {
		// Only a successful page 1 updates the header; later pages leave it as it is.
		if(task.getResult().success() && pageIndex == 1){
			List<ShowMember> fansList  = JSON.parseArray(task.getResult().getList().toJSONString(), ShowMember.class);
			// The count is the size of page 1's list, and a null parse counts as 0, which also
			// switches the background to grey.
			int count = fansList == null ? 0 : fansList.size();
			if(count <= 0){
				listView.setBackgroundResource(R.color.grey_bg);
			}
			headBean.setMembers(count);
			JSONObject pageJson = JSON.parseObject(task.getResult().plain());
			if(pageJson.get("master") instanceof JSONArray){
				if(pageJson.getJSONArray("master").size() > 0 || pageJson.getJSONArray("manager").size() > 0){
					List<ShowMember> manager  = JSON.parseArray(task.getResult().json().getJSONArray("manager").toJSONString(), ShowMember.class);
					if(manager != null && manager.size() > 0){
						for(int i = 0 ;i < manager.size();i++){
							// Every manager takes the circle id of the first member, when page 1
							// has one.
							if(fansList != null && fansList.size() > 0){
								manager.get(i).setCircleId(fansList.get(0).getCircleId());
							}
							manager.get(i).setManager(true);
							// Managers take the edit rights only when the viewer is the master;
							// otherwise they keep the values parsed from the JSON.
							if(isEditAdmin){
								manager.get(i).setEditDelete(isEditDelete);
								manager.get(i).setEditAdmin(isEditAdmin);
							}
							// In the array form there is no master object, so every manager gets
							// -1.
							manager.get(i).setMasterId(-1);
						}
					}
					headBean.setManager(manager);
				}
			}else if(pageJson.get("master") instanceof JSONObject){
				if(JSON.parseObject(pageJson.getString("master")).size() > 0 || pageJson.getJSONArray("manager").size() > 0){
					// This local shadows the field; it stays -1 unless the master object has
					// entries.
					int masterId = -1;
					if(JSON.parseObject(pageJson.getString("master")).size() > 0){
						ShowMember master  = task.getResult().json().getObject("master", ShowMember.class);
						headBean.setMaster(master);
						masterId = master.getUserId();
					}
					List<ShowMember> manager  = JSON.parseArray(task.getResult().json().getJSONArray("manager").toJSONString(), ShowMember.class);
					if(manager != null && manager.size() > 0){
						for(int i = 0 ;i < manager.size();i++){
							if(fansList != null && fansList.size() > 0){
								manager.get(i).setCircleId(fansList.get(0).getCircleId());
							}
							manager.get(i).setManager(true);
							if(isEditAdmin){
								manager.get(i).setEditDelete(isEditDelete);
								manager.get(i).setEditAdmin(isEditAdmin);
							}
							manager.get(i).setMasterId(masterId);
						}
					}
					headBean.setManager(manager);
				}
			}
			// The header is set even when it has no master and no managers, so the member count is
			// still shown.
			businessHeadDataView.setData(headBean);
		}
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // bus is null only if injection never ran, so the null check keeps teardown from failing.
        if (bus != null) {
            bus.unregisterListener("businessManagerChange", getClass().getSimpleName());
        }
    };

}

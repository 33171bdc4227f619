/*
 * Builds the visible conversation list from server JSON and rows stored in DhDB, keeping a
 * separate list per kind. Notify and service entries are matched by code or id, first in memory
 * and then in storage, and a new entry gets a ConversationWrapper appended. A search runs
 * backUpList, then fiter for each key, then reback.
 */
package net.duohuo.magappx.chat.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;

public class ConversationWrapperManager {

	/**
	 * Holds the list that callers display. A search replaces its contents, and the per-kind lists
	 * below record which payloads already have a wrapper in it.
	 */
	List<ConversationWrapper> conversationWrappers = new ArrayList<ConversationWrapper>();
	/**
	 * Holds the full list while a search is active, from backUpList until reback.
	 */
	List<ConversationWrapper> backupConversationWrappers = new ArrayList<ConversationWrapper>();
	List<NotifyConversation> notifyConversations = new ArrayList<NotifyConversation>();
	List<ServiceStateBean> serviceStateBeens = new ArrayList<ServiceStateBean>();
	List<MagappChatConversation> magappChatConversations = new ArrayList<MagappChatConversation>();

	public List<ConversationWrapper> getConversationWrappers() {
		return conversationWrappers;
	}

	public List<MagappChatConversation> getMagappChatConversation() {

		return magappChatConversations;
	}

	/**
	 * Accepts only the five codes that isStandardNotifyConversation allows. A code already in
	 * memory is updated in place and gets no second wrapper; its content, count and create_time
	 * are copied and saved only when the new content is non-empty. Otherwise a stored row with
	 * that code is reused, taking the new content and create_time but keeping its stored count.
	 * With no stored row, the parsed bean is wrapped and saved.
	 */
	public void addNotifyConversationIfNotExist(JSONObject object) {
		if(isStandardNotifyConversation(object)) {
			String code = SafeJsonUtil.getString(object, "code");
			for (int i = 0; i < notifyConversations.size(); i++) {
				NotifyConversation notifyConversation = notifyConversations.get(i);
				if (notifyConversation.getCode().equals(code)) {
					if (!TextUtils.isEmpty(SafeJsonUtil.getString(object, "content"))) {
						notifyConversation.setContent(SafeJsonUtil.getString(object, "content"));
						notifyConversation.setCount(SafeJsonUtil.getInteger(object, "count"));
						notifyConversation.setCreate_time(SafeJsonUtil.getString(object, "create_time"));
						Ioc.get(DhDB.class).save(notifyConversation);
					}
					return;
				}
			}

			NotifyConversation notifyConversation = SafeJsonUtil.parseBean(object.toJSONString(), NotifyConversation.class);
			NotifyConversation local = Ioc.get(DhDB.class).queryFrist(NotifyConversation.class, "code=?", code);
			if (local != null) {
				if (!TextUtils.isEmpty(notifyConversation.getContent())) {
					local.setContent(notifyConversation.getContent());
					local.setCreate_time(notifyConversation.getCreate_time());
					Ioc.get(DhDB.class).save(local);
				}
				notifyConversations.add(local);

				ConversationWrapper conversationWrapper = new ConversationWrapper(
						ConversationWrapper.Notify_TYPE, local);

				conversationWrappers.add(conversationWrapper);
			} else if (notifyConversation != null) {

				notifyConversations.add(notifyConversation);
				ConversationWrapper conversationWrapper = new ConversationWrapper(
						ConversationWrapper.Notify_TYPE, notifyConversation);
				conversationWrappers.add(conversationWrapper);
				Ioc.get(DhDB.class).save(notifyConversation);
			}
		}

	}

	/**
	 * Writes the count and create_time to the stored row for the code, and the content too when it
	 * is non-empty; with no stored row, it saves the parsed bean instead. Only DhDB changes: the
	 * in-memory lists and wrappers are left as they are.
	 */
	public void addNotifyConversationCountForHeadStyle(JSONObject object) {
		if(isStandardNotifyConversation(object)) {
			String code = SafeJsonUtil.getString(object, "code");
			NotifyConversation notifyConversation = SafeJsonUtil.parseBean(object.toJSONString(), NotifyConversation.class);
			NotifyConversation local = Ioc.get(DhDB.class).queryFrist(NotifyConversation.class, "code=?", code);
			if (local != null) {
				if (!TextUtils.isEmpty(notifyConversation.getContent())) {
					local.setContent(notifyConversation.getContent());
				}
				local.setCount(SafeJsonUtil.getInteger(object, "count"));
				local.setCreate_time(notifyConversation.getCreate_time());
				Ioc.get(DhDB.class).save(local);


			} else if (notifyConversation != null) {
				Ioc.get(DhDB.class).save(notifyConversation);
			}
		}
	}

	/**
	 * Ignores JSON whose id is empty or missing. A known id gets pic_url, name, type and menu,
	 * plus last_time from its newest community row, in memory only, with no save. A new id
	 * refreshes the stored bean, or else uses the parsed bean, then wraps it and saves it.
	 */
	public void addServiceStateBeanIfNotExist(JSONObject object) {

		String id = SafeJsonUtil.getString(object, "id");
		if (!TextUtils.isEmpty(id)) {
			for (int i = 0; i < serviceStateBeens.size(); i++) {
				ServiceStateBean serviceStateBean = serviceStateBeens.get(i);
				if (id.equals(serviceStateBean.getId())) {
					serviceStateBean.setPic_url(SafeJsonUtil.getString(object, "pic_url"));
					serviceStateBean.setName(SafeJsonUtil.getString(object, "name"));
					serviceStateBean.setType(SafeJsonUtil.getString(object, "type"));
					serviceStateBean.setMenu(SafeJsonUtil.getString(object, "menu"));
					// Takes the first row whose assistant_id equals the id, ordered by create_time
					// descending, which is the newest row. ConversationWrapper.getTime later
					// multiplies this value by 1000.
					CommunityDbBean communityDbBean = Ioc.get(DhDB.class).queryFrist(CommunityDbBean.class, "assistant_id = ? order by create_time desc  ", id);
					if (communityDbBean != null) {
						serviceStateBean.setLast_time(communityDbBean.create_time);
					}
					return;
				}
			}

			ServiceStateBean serviceStateBean = SafeJsonUtil.parseBean(object.toJSONString(), ServiceStateBean.class);

			ServiceStateBean local = Ioc.get(DhDB.class).queryFrist(ServiceStateBean.class, "id=?", id);
			CommunityDbBean communityDbBean = Ioc.get(DhDB.class).queryFrist(CommunityDbBean.class, "assistant_id = ? order by create_time desc  ", id);

			if (local != null) {
				if (serviceStateBean != null) {
					local.setPic_url(SafeJsonUtil.getString(object, "pic_url"));
					local.setName(SafeJsonUtil.getString(object, "name"));
					local.setType(SafeJsonUtil.getString(object, "type"));
					local.setMenu(SafeJsonUtil.getString(object, "menu"));
					if (communityDbBean != null) {
						local.setLast_time(communityDbBean.create_time);
					}
					Ioc.get(DhDB.class).save(local);
				}

				serviceStateBeens.add(local);

				ConversationWrapper conversationWrapper = new ConversationWrapper(
						ConversationWrapper.Service_TYPE, local);
				conversationWrappers.add(conversationWrapper);



			} else if (serviceStateBean != null) {
				serviceStateBeens.add(serviceStateBean);

				ConversationWrapper conversationWrapper = new ConversationWrapper(
						ConversationWrapper.Service_TYPE, serviceStateBean);
				if (communityDbBean != null) {
					serviceStateBean.setLast_time(communityDbBean.create_time);
				}
				conversationWrappers.add(conversationWrapper);
				Ioc.get(DhDB.class).save(serviceStateBean);
			}
		}

	}

	/**
	 * Skips null, and skips any conversation that the list's contains check already finds, so each
	 * conversation gets one CHAT_TYPE wrapper.
	 */
	public void addMagappChatConversationIfNotExist(
			MagappChatConversation magappConversation) {
		if(magappConversation != null){
			if (!magappChatConversations.contains(magappConversation)) {
				magappChatConversations.add(magappConversation);
				ConversationWrapper conversationWrapper = new ConversationWrapper(
						ConversationWrapper.CHAT_TYPE, magappConversation);
				conversationWrappers.add(conversationWrapper);

			}

		}


	}

	public void clearAllMagappChatConversation() {
		magappChatConversations.clear();
		// Matching wrappers are gathered first and removed together afterwards, so the index loop
		// never runs over a list that is shrinking.
		List<ConversationWrapper> temp = new ArrayList<ConversationWrapper>();
		for (int i = 0; i < conversationWrappers.size(); i++) {
			ConversationWrapper conversationWrapper = conversationWrappers
					.get(i);
			if (conversationWrapper.getConversationType() == ConversationWrapper.CHAT_TYPE) {
				temp.add(conversationWrapper);

			}

		}
		conversationWrappers.removeAll(temp);

	}

	/**
	 * Must run before fiter: it copies every wrapper into the backup and empties the visible list,
	 * and fiter reads only the backup.
	 */
	public void backUpList() {
		backupConversationWrappers.clear();
		backupConversationWrappers.addAll(conversationWrappers);
		conversationWrappers.clear();
	}

	/**
	 * Rebuilds the visible list from the backup on each call, so each key is matched against the
	 * full list, not against the previous result. An empty key matches every wrapper. A wrapper
	 * whose getName failed has the name "" and matches only the empty key.
	 */
	public void fiter(String key) {
		conversationWrappers.clear();
		for (int i = 0; i < backupConversationWrappers.size(); i++) {
			if (backupConversationWrappers.get(i).getName().contains(key)) {
				conversationWrappers.add(
						backupConversationWrappers.get(i));
			}

		}
	}

	/**
	 * Restores the full list and empties the backup. If the backup is already empty, the visible
	 * list ends up empty.
	 */
	public void reback() {
		conversationWrappers.clear();
		conversationWrappers.addAll(backupConversationWrappers);
		backupConversationWrappers.clear();
	}

	/**
	 * Returns true only for the codes at, focus, applaud, comment and chat; a missing code fails
	 * every test.
	 */
	private boolean isStandardNotifyConversation(JSONObject object) {
		String code = SafeJsonUtil.getString(object, "code");
		if("at".equals(code)
				|| "focus".equals(code)
				|| "applaud".equals(code)
				|| "comment".equals(code)
				|| "chat".equals(code)) {
			return true;
		}
		return false;
	}

	/**
	 * Sums count over every stored notify row, not only the rows held in memory; counts 2, 0 and 5
	 * give 7. If anything throws, the sum gathered so far is returned.
	 */
	public static int getNotifyConversationMsgCount() {
		int notifyCount = 0;
		try {
			List<NotifyConversation> list = Ioc.get(DhDB.class).queryAll(NotifyConversation.class);
			for (int i = 0; i < list.size(); i++) {
				notifyCount += list.get(i).getCount();
			}
		} catch (Exception e) {

		}
		return notifyCount;
	}

	/**
	 * Empties the visible and per-kind lists, so the add methods treat every entry as new again.
	 * The search backup is left as it is.
	 */
	public void clearAll() {
		conversationWrappers.clear();
		notifyConversations.clear();
		serviceStateBeens.clear();
		magappChatConversations.clear();
	}
}

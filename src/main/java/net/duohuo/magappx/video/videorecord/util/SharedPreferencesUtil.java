/*
 * Reads and writes app settings through SharedPreferences. Orientation, chat, announcement and
 * notification values go in a file named after the class, red packet flags go in a second file,
 * and a push flag is read from a third. Every instance opens the same files through the
 * application context, so separate instances see the same values; the camera classes and
 * GetOrientationHandler share the orientation this way. Each setter uses apply, which updates
 * memory at once and writes to disk in the background.
 */
package net.duohuo.magappx.video.videorecord.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.bean.ConversationInfo;

public class SharedPreferencesUtil {

    private String sensorValue = "orientation";
    private String chatInfo = "chatInfo";
    private String announcementTime = "announcementTime";
    private String praiseNotify = "praiseNotify";
    private String weatherNotify = "weatherNotify";
    private String commentNotify = "commentNotify";
    private String noNotify = "noNotify";
    private String chatNotify = "chatNotify";
    private String startTime = "startTime";
    private String endTime = "endTime";
    private String chattingId = "chattingId";


    /**
     * The file name is the class's simple name, so every instance shares it. Most keys join a
     * fixed prefix with an id, such as "acContent" + groupId.
     */
    private SharedPreferences pre = Ioc.getApplicationContext().getSharedPreferences(this.getClass().getSimpleName(), Context.MODE_PRIVATE);
    private SharedPreferences statePre = Ioc.getApplicationContext().getSharedPreferences("red_packet_ticket", Context.MODE_PRIVATE);

    /**
     * 获取最后一条系统消息的id
     * msId：用于区分不同公众的消息
     */
    public String getSystemNotifyTime(int msId) {
        // Returns the stored long as text, or "1" when nothing was saved for msId.
        return String.valueOf(pre.getLong("systemNotifyClick" + msId, 1L));
    }

    /**
     * 保存最后一条系统消息的id
     */
    public void setSystemNotifyTime(int msId, long lastItemId) {
        pre.edit().putLong("systemNotifyClick" + msId, lastItemId).apply();
    }

    /**
     * 获取chattingId
     */
    public String getChattingId(){
        return pre.getString(chattingId, "");
    }

    /**
     * 删除chattingId
     */
    public void deleteChattingId(){
        pre.edit().remove(chattingId).apply();
    }

    /**
     * 设置chattingId
     */
    public void setChattingId(String id){
        pre.edit().putString(chattingId, id).apply();
    }


    /**
     * 获取点开通讯录的时间
     */
    public Long getFriendClickTime() {
        return pre.getLong("friendClickTime", 0L);
    }

    /**
     * 保存点开通讯录的时间
     */
    public void setFriendClickTime(long time) {
        pre.edit().putLong("friendClickTime", time).apply();
    }

    /**
     * 设置公告文案
     */
    public void setAnnouncementContent(String groupId, String ac) {
        pre.edit().putString("acContent" + groupId, ac).apply();
    }

    /**
     * 获取公告文案
     */
    public String getAnnouncementContent(String groupId) {
        return pre.getString("acContent" + groupId, "");
    }

    /**
     * 设置是否已看公告
     */
    public void setAcLooked(String groupId, boolean islooked) {
        pre.edit().putBoolean("acLooked" + groupId, islooked).apply();
    }

    /**
     * 获取是否已看公告
     */
    public boolean getAcLooked(String groupId) {
        // The default is true, so a group with no record counts as already seen.
        return pre.getBoolean("acLooked" + groupId, true);
    }

    public boolean groupNotify(String groupId) {
        // When unset, group notifications and the chat, praise, comment and weather switches below
        // read true; only noNotify reads false.
        return pre.getBoolean("notify" + groupId, true);
    }

    public void setGroupNotify(String groupId, boolean notify) {
        pre.edit().putBoolean("notify" + groupId, notify).apply();
    }

    public boolean getChatNotify() {
        return pre.getBoolean(chatNotify, true);
    }

    public void setChatNotify(boolean notify) {
        pre.edit().putBoolean(chatNotify, notify).apply();
    }

    public boolean getPraiseNotify() {
        return pre.getBoolean(praiseNotify, true);
    }

    public void setPraiseNotify(boolean notify) {
        pre.edit().putBoolean(praiseNotify, notify).apply();
    }

    public boolean getCommentNotify() {
        return pre.getBoolean(commentNotify, true);
    }

    public void setCommentNotify(boolean notify) {
        pre.edit().putBoolean(commentNotify, notify).apply();
    }

    public boolean getNoNotify() {
        return pre.getBoolean(noNotify, false);
    }

    public void setNoNotify(boolean notify) {
        pre.edit().putBoolean(noNotify, notify).apply();
    }

    public boolean getWeatherNotify() {
        return pre.getBoolean(weatherNotify, true);
    }

    public void setWeatherNotify(boolean notify) {
        pre.edit().putBoolean(weatherNotify, notify).apply();
    }

    /**
     * 保存方向传感器的方向角度
     */
    public void saveOrientation(int orientation) {
        pre.edit().putInt(sensorValue, orientation).apply();
    }

    /**
     * 获取保存的方向角度
     */
    public int getOrientation() {
        // Returns 0 until GetOrientationHandler saves a bucket. The callers add 90, so with
        // nothing saved the back camera uses 90.
        return pre.getInt(sensorValue, 0);
    }

    public void setChatting(boolean isChatting) {
        pre.edit().putBoolean(chatInfo, isChatting).apply();
    }

    public boolean getChatting() {
        return pre.getBoolean(chatInfo, false);
    }

    /**
     * 获取发公告的时间
     */
    public Long getAnnouncementTime(String groupId) {
        return pre.getLong(announcementTime + groupId, 0L);
    }

    /**
     * 设置发布公告的时间
     */
    public void setAnnouncementTime(String groupId, long time) {
        pre.edit().putLong(announcementTime + groupId, time).apply();
    }

    public void setGroupName(String GroupId, String GroupName) {
        // The key is the group id itself, with no prefix. getGroupName reads the same entry and
        // returns its default group label when the entry is missing.
        pre.edit().putString(GroupId, GroupName).apply();
    }

    /**
     * 获取群名
     */
    public String getGroupName(String GroupId) {
        return pre.getString(GroupId, "群聊");
    }

    public void setStartTime(int mins) {
        pre.edit().putInt(startTime, mins).apply();
    }

    public int getStartTime() {
        // The values are minutes. The start time defaults to 22 * 60 = 1320, and getEndTime
        // defaults to 7 * 60 = 420.
        return pre.getInt(startTime, 22 * 60);
    }

    public void setEndTime(int mins) {
        pre.edit().putInt(endTime, mins).apply();
    }

    public int getEndTime() {
        return pre.getInt(endTime, 7 * 60);
    }

    public boolean getNotifyAllState() {
        // This file is opened on every call with MODE_MULTI_PROCESS, which reloads it so that
        // values written by another process can be seen.
        SharedPreferences preferences = Ioc.getApplicationContext().getSharedPreferences("push", Context.MODE_MULTI_PROCESS);
        return preferences.getBoolean("notify", true);
    }

    /**
     * 标志是否领过平台红包
     */
    public void setReceiveState(String rpId, boolean isReceive) {
        // Red packet states and listen states both use the raw id as the key in statePre. An rpId
        // and a uid with the same text therefore share one entry, and an unset entry reads false.
        statePre.edit().putBoolean(rpId, isReceive).apply();
    }

    public boolean getReceiveState(String rpId) {
        return statePre.getBoolean(rpId, false);
    }

    /**
     * 平台红包中的收到的聊天 是否监听
     */
    public void setListenState(String uid, boolean isListen) {
        statePre.edit().putBoolean(uid, isListen).apply();
    }

    public boolean getListenState(String uid) {
        return statePre.getBoolean(uid, false);
    }

    public void setConversationInfo(String uid, ConversationInfo info) {
        // The bean is serialized with fastjson, parsed into a JSONObject and serialized again.
        // getConversationInfo returns that JSON text, or an empty string when there is none.
        JSONObject conversationInfo = JSON.parseObject(JSON.toJSONString(info));
        pre.edit().putString("conversationState" + uid, conversationInfo.toJSONString()).apply();
    }

    public String getConversationInfo(String uid) {
        return pre.getString("conversationState" + uid, "");
    }


}

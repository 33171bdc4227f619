/*
 * Holds the details of one topic parsed by fastjson: name, activity rules, cover and icon
 * addresses, its circle, several counts, the initiating user and a user list. participation_count,
 * dynamic_count and watch_count arrive as strings and are stored unconverted, while id, status and
 * openContentText are ints. sponsor_merchant and win_user stay raw JSONObjects for callers to read
 * by key. The attention flag has two pairs of accessors over one field. The nested
 * InitiatorUserBean and UserListBean carry the per-user data.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TopicInfo {

    /**
     * Kept as a String, like dynamicCount and watchCount, so each value is stored as received and
     * must be parsed before any arithmetic.
     */
    @JSONField(name = "participation_count")
    private String participationCount;
    /**
     * Left as a JSONObject, so fastjson checks none of its keys at parse time and callers read
     * them by name.
     */
    private JSONObject sponsor_merchant;
    private JSONObject win_user;
    @JSONField(name = "is_attention")
    private boolean is_attention = false;
    public JSONObject getSponsor_merchant() {
        return sponsor_merchant;
    }

    public void setSponsor_merchant(JSONObject sponsor_merchant) {
        this.sponsor_merchant = sponsor_merchant;
    }

    public JSONObject getWin_user() {
        return win_user;
    }

    public void setWin_user(JSONObject win_user) {
        this.win_user = win_user;
    }

    public boolean is_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }

    /**
     * Has no JSONField name; fastjson binds it through the setTopic_style accessor, whose name
     * already matches the key topic_style.
     */
    private String topic_style;

    public String getTopic_style() {
        return topic_style;
    }

    public void setTopic_style(String topic_style) {
        this.topic_style = topic_style;
    }

    private int id;

    /**
     * Stored as an int as received; no method here interprets its values.
     */
    private int status;


    private String name;
    @JSONField(name = "activity_rules")
    private String activityRules;
    @JSONField(name = "initiator_user")
    private InitiatorUserBean initiatorUser;
    @JSONField(name = "circle_id")
    private String circleId;
    @JSONField(name = "circle_name")
    private String circleName;
    @JSONField(name = "cover_pic_tburl")
    private String coverPicTburl;
    @JSONField(name = "icon_tburl")
    private String iconTburl;
    @JSONField(name = "dynamic_count")
    private String dynamicCount;
    @JSONField(name = "watch_count")
    private String watchCount;

    /**
     * An int read from open_content_text; nothing in this class interprets it.
     */
    @JSONField(name = "open_content_text")
    private int openContentText;
    /**
     * Null when user_list is absent; each element holds only a user id and a head value.
     */
    @JSONField(name = "user_list")
    private List<UserListBean> userList;

    public String getActivityRules() {
        return activityRules;
    }

    public void setActivityRules(String activityRules) {
        this.activityRules = activityRules;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public void setCoverPicTburl(String coverPicTburl) {
        this.coverPicTburl = coverPicTburl;
    }

    public String getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public String getIconTburl() {
        return iconTburl;
    }

    public void setIconTburl(String iconTburl) {
        this.iconTburl = iconTburl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParticipationCount() {
        return participationCount;
    }

    public void setParticipationCount(String participationCount) {
        this.participationCount = participationCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public InitiatorUserBean getInitiatorUser() {
        return initiatorUser;
    }

    public void setInitiatorUser(InitiatorUserBean initiatorUser) {
        this.initiatorUser = initiatorUser;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public int getOpenContentText() {
        return openContentText;
    }

    public void setOpenContentText(int openContentText) {
        this.openContentText = openContentText;
    }

    public boolean isAttention() {
        return is_attention;
    }

    public void setAttention(boolean attention) {
        is_attention = attention;
    }

    /**
     * Here user_id is a String, while UserListBean.userId is an int, so comparing the two needs a
     * conversion first.
     */
    public static class InitiatorUserBean {

        private String user_id;
        private String name;
        private String head;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }

    /**
     * One user_list entry; user_id is renamed to userId and parsed as an int, which reads 0 when
     * the key is missing.
     */
    public static class UserListBean {
        @JSONField(name = "user_id")
        private int userId;
        private String head;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}

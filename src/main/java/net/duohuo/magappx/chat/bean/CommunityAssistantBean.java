/*
 * Plain fastjson holder for one assistant message, reusing ServiceChatBean.PicBean for its
 * picture; it only stores values and does no conversion.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A message pulled from a community assistant, stored as a CommunityDbBean.
 */
public class CommunityAssistantBean {
    private String id;
    private String content;
    /**
     * create_time is read into a long; the holder fixes no unit for it.
     */
    @JSONField(name = "create_time")
    private long createTime;
    /**
     * is_json and is_pic are ints, not booleans, so callers compare them with numbers; an absent
     * key leaves 0.
     */
    @JSONField(name = "is_json")
    private int isJson;
    @JSONField(name = "is_pic")
    private int isPic;
    /**
     * assistant_id is an int while the message id is a string.
     */
    @JSONField(name = "assistant_id")
    private int assistantId;
    @JSONField(name = "assistant_head")
    private String assistantHead;
    /**
     * Shares the PicBean type with ServiceChatBean, so url, thumbnail and size fields parse the
     * same way in both.
     */
    private ServiceChatBean.PicBean pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsJson() {
        return isJson;
    }

    public void setIsJson(int isJson) {
        this.isJson = isJson;
    }

    public int getIsPic() {
        return isPic;
    }

    public void setIsPic(int isPic) {
        this.isPic = isPic;
    }

    public int getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(int assistantId) {
        this.assistantId = assistantId;
    }

    public String getAssistantHead() {
        return assistantHead;
    }

    public void setAssistantHead(String assistantHead) {
        this.assistantHead = assistantHead;
    }

    public ServiceChatBean.PicBean getPic() {
        return pic;
    }

    public void setPic(ServiceChatBean.PicBean pic) {
        this.pic = pic;
    }
}

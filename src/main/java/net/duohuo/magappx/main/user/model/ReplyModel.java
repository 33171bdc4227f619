/*
 * One reply record parsed from JSON: forum name, formatted publish date, reply text and info, and
 * the pictures under pic_arr, on top of BaseDataModel's fields.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.BaseDataModel;
import net.duohuo.magappx.common.dataview.model.Pic;

public class ReplyModel extends BaseDataModel {


    @JSONField(name = "forumname")
    public String forumName;
    @JSONField(name = "pubdate_str")
    public String pubdateStr;
    @JSONField(name = "reply_content")
    public String replyContent;
    @JSONField(name = "reply_info")
    public String replyInfo;
    @JSONField(name = "pic_arr")
    public List<Pic> pics;
}

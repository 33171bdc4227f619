/*
 * One show_recommend entry whose public fields fastjson fills directly; only video_url is renamed,
 * and the other fields match their keys.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.User;

public class ShowRecomment {
	public int id;
	public String pic_tburl;
	@JSONField(name = "video_url")
	public String videoUrl;
	public User user;
	public String link;
	public boolean is_applaud;

}

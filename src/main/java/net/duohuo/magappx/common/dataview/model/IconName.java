/*
 * Holds one icon entry as decoded by fastjson. Several fields are renamed from their JSON keys by
 * JSONField, and the rest are matched through their getter and setter names. There is no logic
 * beyond plain accessors.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.circle.show.model.NewsContentPics;

public class IconName {
     private int id;
     /**
      * Read from the simple_des key rather than a key named des.
      */
     @JSONField(name="simple_des")
     private String des;
     private String name;
     private String info;
     @JSONField(name="icon_tburl")
     private String iconPath;
     @JSONField(name="link")
     private String link;
     /**
      * The accessor pair isCreateTopic and setCreateTopic follows bean naming, so the property is
      * seen as createTopic rather than isCreateTopic.
      */
     private boolean isCreateTopic;
     @JSONField(name="new_content_pics")
     private List<NewsContentPics> new_content_pics;
     private String recommend_label;
     /**
      * Kept as a string, not a boolean, so whatever flag text the JSON sends is passed through
      * unchanged.
      */
     private String is_open_activity;
     /**
      * Snake-case names on these fields and their get/set methods let the JSON keys map by name
      * with no annotation. An absent count stays 0.
      */
     private int post_pic_count;
     /** 参与话题的总人数 */
     private int participation_count;
     public int getPost_pic_count() {
          return post_pic_count;
     }
     public void setPost_pic_count(int post_pic_count) {
          this.post_pic_count = post_pic_count;
     }
     public int getParticipation_count() {
          return participation_count;
     }
     public void setParticipation_count(int participation_count) {
          this.participation_count = participation_count;
     }
     public String getDes() {
          return des;
     }
     public void setDes(String des) {
          this.des = des;
     }
     public boolean isCreateTopic() {
          return isCreateTopic;
     }
     public void setCreateTopic(boolean isCreateTopic) {
          this.isCreateTopic = isCreateTopic;
     }
     public String getName() {
          return name;
     }
     public void setName(String name) {
          this.name = name;
     }
     public int getId() {
          return id;
     }
     public void setId(int id) {
          this.id = id;
     }
     public String getIconPath() {
          return iconPath;
     }
     public void setIconPath(String iconPath) {
          this.iconPath = iconPath;
     }
     public String getInfo() {
          return info;
     }
     public void setInfo(String info) {
          this.info = info;
     }
     public String getLink() {
          return link;
     }
     public void setLink(String link) {
          this.link = link;
     }
     public List<NewsContentPics> getNew_content_pics() {
          return new_content_pics;
     }
     public void setNew_content_pics(List<NewsContentPics> new_content_pics) {
          this.new_content_pics = new_content_pics;
     }
     public String getRecommend_label() {
          return recommend_label;
     }
     public void setRecommend_label(String recommend_label) {
          this.recommend_label = recommend_label;
     }
     public String getIs_open_activity() {
          return is_open_activity;
     }
     public void setIs_open_activity(String is_open_activity) {
          this.is_open_activity = is_open_activity;
     }

}

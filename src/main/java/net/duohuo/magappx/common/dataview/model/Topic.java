/*
 * Holds one topic as deserialized by fastjson, with many JSON keys renamed onto camel-case fields
 * by JSONField. It extends DataObservable, and every method it adds is a plain getter or setter.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.dataview.DataObservable;

public class Topic extends DataObservable{
     private int id;
     /**
      * circle_id and circle_name tie the topic to its circle. Both are filled only when the JSON
      * carries them, and are otherwise 0 and null.
      */
     @JSONField(name="circle_id")
     private int circleId;
     private String name;
     @JSONField(name="circle_name")
     private String circleName;
     /**
      * The icon_tburl value lands in iconSmail, and the getter and setter keep that exact name.
      */
     @JSONField(name="icon_tburl")
     private String iconSmail;
     private String info;
     private String des;
     /**
      * The cover URL comes from cover_pic_tburl, and its width and height arrive as ints. These
      * are left at 0 when the keys are missing, so a caller computing an aspect ratio must guard
      * against dividing by zero.
      */
     @JSONField(name="cover_pic_tburl")
     private String coverPic;
     @JSONField(name="cover_pic_height")
     private int coverPicHeight;
     @JSONField(name="cover_pic_width")
     private int coverPicWidth;
     //是否开启活动
     private String is_open_activity;
     //话题活动规则
     private String activity_rules;
     /**
      * Creation time is kept as the already formatted string from create_time_str, with no parsing
      * here.
      */
     @JSONField(name="create_time_str")
     private String createTimeStr;

     public String getCreateTimeStr() {
          return createTimeStr;
     }

     public void setCreateTimeStr(String createTimeStr) {
          this.createTimeStr = createTimeStr;
     }

     /**
      * Declared between methods, but the annotation still maps the modify_time key. The value
      * stays a string.
      */
     @JSONField(name="modify_time")
     private String modifyTime;

     public String getModifyTime() {
          return modifyTime;
     }

     public void setModifyTime(String modifyTime) {
          this.modifyTime = modifyTime;
     }

     public String getCircleName() {
          return circleName;
     }

     public void setCircleName(String circleName) {
          this.circleName = circleName;
     }

     public int getCircleId() {
          return circleId;
     }

     public void setCircleId(int circleId) {
          this.circleId = circleId;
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

     public String getIconSmail() {
          return iconSmail;
     }

     public void setIconSmail(String iconSmail) {
          this.iconSmail = iconSmail;
     }

     public String getInfo() {
          return info;
     }

     public void setInfo(String info) {
          this.info = info;
     }

     public String getDes() {
          return des;
     }

     public void setDes(String des) {
          this.des = des;
     }

     public String getCoverPic() {
          return coverPic;
     }

     public void setCoverPic(String coverPic) {
          this.coverPic = coverPic;
     }

     public int getCoverPicWidth() {
          return coverPicWidth;
     }

     public void setCoverPicWidth(int coverPicWidth) {
          this.coverPicWidth = coverPicWidth;
     }

     public int getCoverPicHeight() {
          return coverPicHeight;
     }

     public void setCoverPicHeight(int coverPicHeight) {
          this.coverPicHeight = coverPicHeight;
     }

     public String getIs_open_activity() {
          return is_open_activity;
     }

     public void setIs_open_activity(String is_open_activity) {
          this.is_open_activity = is_open_activity;
     }

     public String getActivity_rules() {
          return activity_rules;
     }

     public void setActivity_rules(String activity_rules) {
          this.activity_rules = activity_rules;
     }

}

/*
 * Holds a user's profile fields as read from JSON, with several keys renamed by JSONField. Two
 * getters do more than return a field: getId falls back to a second id, and getIsVip turns a
 * stored string into a boolean.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;

public class User {
     private String head;
     private String name;
     private String sex;
     /**
      * The accessors isHouser and setHouser make the bean property houser.
      */
     private boolean isHouser;
     private String defaultNameColor;
     private int id;
     /**
      * No accessor in this class writes userId; it is only read by getId as the fallback.
      */
     private int userId;
     @JSONField(name="cert_pic_url")
     private String certPicUrl;
     @JSONField(name="medal_pic_url")
     private String medalPicUrl;
     @JSONField(name="is_vip")
     private String isVip;
     @JSONField(name="member_group_ico")
     private List<String> memberGroupIco;
     @JSONField(name="cert_des")
     private String certDes;
     @JSONField(name="is_show_cert_info")
     private String showCertInfo;
     /**
      * The annotation above the comment still applies to level, so level is filled from
      * group_ico_src.
      */
     @JSONField(name="group_ico_src")
     //会员等级图片
     private String level;
     @JSONField(name="vip_name_color")
     private String vipNameColor = "#FE0000";

     public String getDefaultNameColor() {
          return defaultNameColor;
     }

     public void setDefaultNameColor(String defaultNameColor) {
          this.defaultNameColor = defaultNameColor;
     }

     public boolean isHouser() {
          return isHouser;
     }

     public void setHouser(boolean houser) {
          isHouser = houser;
     }

     public String getLevel() {
          return level;
     }

     public void setLevel(String level) {
          this.level = level;
     }

     public int getId() {
          // Any id above 0 wins. With id 0 and userId 42 the result is 42, and with id 7 it is 7
          // whatever userId holds.
          if (id > 0) {
               return id;
          }
          return userId;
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

     public String getSex() {
          return sex;
     }

     public void setSex(String sex) {
          this.sex = sex;
     }

     public String getHead() {
          return head;
     }

     public void setHead(String head) {
          this.head = head;
     }

     public String getCertPicUrl() {
          return certPicUrl;
     }

     public void setCertPicUrl(String certPicUrl) {
          this.certPicUrl = certPicUrl;
     }

     public String getMedalPicUrl() {
          return medalPicUrl;
     }

     public void setMedalPicUrl(String medalPicUrl) {
          this.medalPicUrl = medalPicUrl;
     }

     /**
      * The raw string from is_vip is kept and converted on each read through
      * SafeJsonUtil.getBoolean. Callers see a boolean, while setIsVip still takes the string.
      */
     public boolean getIsVip() {
          return SafeJsonUtil.getBoolean(this.isVip);
     }

     public void setIsVip(String isVip) {
          this.isVip = isVip;
     }

     public List<String> getMemberGroupIco() {
          return memberGroupIco;
     }

     public void setMemberGroupIco(List<String> memberGroupIco) {
          this.memberGroupIco = memberGroupIco;
     }

     public String getCertDes() {
          return certDes;
     }

     public void setCertDes(String certDes) {
          this.certDes = certDes;
     }

     public String getShowCertInfo() {
          return showCertInfo;
     }

     public void setShowCertInfo(String showCertInfo) {
          this.showCertInfo = showCertInfo;
     }

     public String getVipNameColor() {
          return vipNameColor;
     }

     public void setVipNameColor(String vipNameColor) {
          this.vipNameColor = vipNameColor;
     }
}

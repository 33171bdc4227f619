/*
 * Describes a text navigator block and its list of link items as read from JSON. Titles,
 * descriptions, colours and links are all kept as strings.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NavigatorTextItem {

     /**
      * name, type and topBlank are public and have no setters, so the deserializer fills these
      * fields directly. type comes from the _type key.
      */
     @JSONField(name="name")
     public String name;
     @JSONField(name="_type")
     public String type;
     @JSONField(name="top_blank")
     public String topBlank;
     /**
      * Filled through setItems, and null when the JSON has no items key.
      */
     private List<ItemsBean> items;

     public String getName() {
          return name;
     }

     public String getType() {
          return type;
     }

     public String getTopBlank() {
          return topBlank;
     }

     public List<ItemsBean> getItems() {
          return items;
     }

     public void setItems(List<ItemsBean> items) {
          this.items = items;
     }

     /**
      * Prints only topBlank, so two instances with different names or items can produce the same
      * text.
      */
     @Override public String toString() {
          return "NavigatorTextItem{" +
                  "topBlank=" + topBlank +
                  '}';
     }

     public static class ItemsBean {
          private String title;
          private String des;
          /**
           * Colours stay as the raw strings from title_color and des_color and are not parsed into
           * colour values in this class.
           */
          @JSONField(name="title_color")
          private String titleColor;
          @JSONField(name="des_color")
          private String desColor;
          private String link;
          public String getTitle() {
               return title;
          }

          public void setTitle(String title) {
               this.title = title;
          }

          public String getDes() {
               return des;
          }

          public void setDes(String des) {
               this.des = des;
          }

          public String getTitleColor() {
               return titleColor;
          }

          public void setTitleColor(String titleColor) {
               this.titleColor = titleColor;
          }

          public String getDesColor() {
               return desColor;
          }

          public void setDesColor(String desColor) {
               this.desColor = desColor;
          }

          public String getLink() {
               return link;
          }

          public void setLink(String link) {
               this.link = link;
          }
     }
}

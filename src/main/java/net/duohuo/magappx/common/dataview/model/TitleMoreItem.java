/*
 * Holds the settings for a section header: a title, an optional more link, and flags for showing
 * the title, the more link and a line. It has no JSON annotations and is built through its
 * constructor.
 */
package net.duohuo.magappx.common.dataview.model;

public class TitleMoreItem{

     private String title;
     private String moreTitle;
     private String moreLink;
     private boolean moreShow;
     private boolean isFollow;
     private boolean titleShow;
     private boolean isLineShow;

     /**
      * moreTitle is not taken here, so it stays null and isFollow stays false until their setters
      * are called.
      */
     public TitleMoreItem(String title, String moreLink, boolean moreShow,
                          boolean titleShow, boolean isLineShow) {
          this.title = title;
          this.moreLink = moreLink;
          this.moreShow = moreShow;
          this.titleShow = titleShow;
          this.isLineShow = isLineShow;
     }

     public String getMoreTitle() {
          return moreTitle;
     }

     public void setMoreTitle(String moreTitle) {
          this.moreTitle = moreTitle;
     }

     public boolean isFollow() {
          return isFollow;
     }

     /**
      * The setter and isFollow() together give the bean property the name follow.
      */
     public void setFollow(boolean isFollow) {
          this.isFollow = isFollow;
     }

     public boolean isLineShow() {
          return isLineShow;
     }

     public void setLineShow(boolean isLineShow) {
          this.isLineShow = isLineShow;
     }

     public String getMoreLink() {
          return moreLink;
     }

     public void setMoreLink(String moreLink) {
          this.moreLink = moreLink;
     }

     public String getTitle() {
          return title;
     }

     public void setTitle(String title) {
          this.title = title;
     }

     public boolean isTitleShow() {
          return titleShow;
     }

     public void setTitleShow(boolean titleShow) {
          this.titleShow = titleShow;
     }

     public boolean isMoreShow() {
          return moreShow;
     }

     public void setMoreShow(boolean moreShow) {
          this.moreShow = moreShow;
     }
}

/*
 * Holds the data of a clock-in circle page: text fields, counts, a joined flag and two lists, one
 * of Article title-link pairs and one of ClockInRankLists entries. Each field has a plain getter
 * and setter with no checks, so strings and lists stay null, numbers 0 and joined false until set.
 * The list getters hand back the stored list itself, so changes made through it show in the model.
 */
package net.duohuo.magappx.circle.clockin.model;

import java.util.List;

public class ClockInModel {
    private String name;
    private String des;
    private String cover_pic_url;
    private String time_des;
    private String title_des;
    private String user_head;
    private String user_name;
    private boolean joined;
    /**
     * These six int fields are 0 when never set, so a 0 cannot tell an unset value from a real
     * zero.
     */
    private int punch_card_status;
    private int type_value;
    private int punch_card_num;
    private int card_type;
    private int rank_num;
    private int task_num;
    /**
     * May be null; code that iterates it needs a null check first.
     */
    private List<Article> article;
    /**
     * Entries of ClockInRankLists; null until setRankListses is called.
     */
    private List<ClockInRankLists> rankListses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCover_pic_url() {
        return cover_pic_url;
    }

    public void setCover_pic_url(String cover_pic_url) {
        this.cover_pic_url = cover_pic_url;
    }

    public String getTime_des() {
        return time_des;
    }

    public void setTime_des(String time_des) {
        this.time_des = time_des;
    }

    public String getTitle_des() {
        return title_des;
    }

    public void setTitle_des(String title_des) {
        this.title_des = title_des;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public int getPunch_card_status() {
        return punch_card_status;
    }

    public void setPunch_card_status(int punch_card_status) {
        this.punch_card_status = punch_card_status;
    }

    public int getType_value() {
        return type_value;
    }

    public void setType_value(int type_value) {
        this.type_value = type_value;
    }

    public int getPunch_card_num() {
        return punch_card_num;
    }

    public void setPunch_card_num(int punch_card_num) {
        this.punch_card_num = punch_card_num;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getRank_num() {
        return rank_num;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public List<Article> getArticle() {
        return article;
    }

    public void setArticle(List<Article> article) {
        this.article = article;
    }

    /**
     * Returns the same list object that was set, not a copy.
     */
    public List<ClockInRankLists> getRankListses() {
        return rankListses;
    }

    /**
     * Stores the caller's reference, so later changes to that list are seen here too.
     */
    public void setRankListses(List<ClockInRankLists> rankListses) {
        this.rankListses = rankListses;
    }

    /**
     * Nested holder of a title and a link string, both null until set; it is the element type of
     * article.
     */
    public static class Article {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}

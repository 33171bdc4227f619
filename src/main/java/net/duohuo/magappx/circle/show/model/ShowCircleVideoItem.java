/*
 * Wraps a list of show entries under flowItem, and each ShowCircleVideoBean carries an id, text,
 * an applause count and state, the author and its pictures. All members are plain getters and
 * setters, and the list getters return the stored reference.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

public class ShowCircleVideoItem {
    /**
     * Null until setFlowItem runs, not an empty list.
     */
    private List<ShowCircleVideoBean> flowItem;

    public List<ShowCircleVideoBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<ShowCircleVideoBean> flowItem) {
        this.flowItem = flowItem;
    }

    public static class ShowCircleVideoBean {
        /**
         * A String here, unlike the int id in CommentDetail.
         */
        private String id;
        private String content;
        private int applaudCount;
        /**
         * Read through isApplaud and written with setApplaud; false by default.
         */
        private boolean applaud;
        private User user;
        private List<Pic> picsArrs;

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

        public int getApplaudCount() {
            return applaudCount;
        }

        public void setApplaudCount(int applaudCount) {
            this.applaudCount = applaudCount;
        }

        public boolean isApplaud() {
            return applaud;
        }

        public void setApplaud(boolean applaud) {
            this.applaud = applaud;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public List<Pic> getPicsArrs() {
            return picsArrs;
        }

        public void setPicsArrs(List<Pic> picsArrs) {
            this.picsArrs = picsArrs;
        }
    }
}

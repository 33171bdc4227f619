/*
 * Wraps a list of FlowItemBean entries, each describing one post: id, content, a video URL, the
 * applaud count and flag, a picture count, the author as a User, and a nested list of PicsArrBean
 * holding url and tburl strings. All three levels are plain mutable beans with no logic. An unset
 * flowItem or picsArr list reads as null, so callers must check before iterating.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.User;

public class TopicApplaudItem {
    private List<FlowItemBean> flowItem;

    public List<FlowItemBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<FlowItemBean> flowItem) {
        this.flowItem = flowItem;
    }

    public static class FlowItemBean {
        private String id;
        private String content;
        private String videoUrl;
        private int applaudCount;
        /**
         * The field itself is named isApplaud, so its accessors come out as isIsApplaud and
         * setIsApplaud, and a JavaBeans-style mapper sees the property as isApplaud, not applaud.
         */
        private boolean isApplaud;
        /**
         * Stored independently of picsArr; nothing here derives one from the other.
         */
        private int picsCount;
        private User user;
        private List<PicsArrBean> picsArr;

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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getApplaudCount() {
            return applaudCount;
        }

        public void setApplaudCount(int applaudCount) {
            this.applaudCount = applaudCount;
        }

        public boolean isIsApplaud() {
            return isApplaud;
        }

        public void setIsApplaud(boolean isApplaud) {
            this.isApplaud = isApplaud;
        }

        public int getPicsCount() {
            return picsCount;
        }

        public void setPicsCount(int picsCount) {
            this.picsCount = picsCount;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public List<PicsArrBean> getPicsArr() {
            return picsArr;
        }

        public void setPicsArr(List<PicsArrBean> picsArr) {
            this.picsArr = picsArr;
        }

        /**
         * Same shape as ShowInterestedItem.PicsBean: a url and a tburl string.
         */
        public static class PicsArrBean {
            private String url;
            private String tburl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTburl() {
                return tburl;
            }

            public void setTburl(String tburl) {
                this.tburl = tburl;
            }
        }
    }
}

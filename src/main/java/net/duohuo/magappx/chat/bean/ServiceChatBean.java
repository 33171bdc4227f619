/*
 * Plain holder for one service-chat message with a nested holder for its picture; it only stores
 * values. PicBean is also the picture type of CommunityAssistantBean, so changes to it affect
 * both.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A message between the user and a service account; type 1 is the user's own.
 */
public class ServiceChatBean {
    private String id;
    /**
     * An int code, 0 when never set; no value is checked here.
     */
    private int type;
    private String content;
    private String head;
    /**
     * A long with no unit fixed here.
     */
    private long create_time;
    /**
     * Stays null unless a picture holder is set.
     */
    private PicBean pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public PicBean getPic() {
        return pic;
    }

    public void setPic(PicBean pic) {
        this.pic = pic;
    }

    /** Picture of a message with its size and thumbnail. */
    public static class PicBean {
        /**
         * url and tburl are separate strings; the holder does not fall back from one to the other.
         */
        private String url;
        private String tburl;
        /**
         * width and height are ints left at 0 when never set, so any aspect-ratio math must guard
         * against zero.
         */
        private int width;
        private int height;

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

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}

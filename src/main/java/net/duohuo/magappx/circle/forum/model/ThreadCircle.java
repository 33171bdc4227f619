/*
 * Holds one circle's details: a numeric id and a string fid, name, icon, info text, a short
 * description, a joined flag, member lists, two wrapped lists of selectable entries, and a list of
 * order options. Each member only stores or returns a value, so callers must keep any rule across
 * fields, such as which entry is selected. TypesBeanX and SortsBean each wrap a list whose entries
 * carry an id, a name and a select flag. ShareInfo is declared here but no ThreadCircle field uses
 * it.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

public class ThreadCircle {
    /**
     * id is an int and fid is a String; they are set separately and nothing here checks one
     * against the other.
     */
    private int id;
    private String fid;
    private String name;
    private String icon;
    private String info;
    private String simpleDes;
    /**
     * joined reads false until set.
     */
    private boolean joined;
    /**
     * member is a list, and each Member holds both a moderators list and a fans list.
     */
    private List<Member> member;
    /**
     * types is a wrapper, so its entries are reached with getTypes().getTypes(), and either call
     * can return null when nothing was set.
     */
    private TypesBeanX types;
    /**
     * sorts is reached the same way through getSorts().getTypes(). Its entries are TypesBeanXX, a
     * class separate from TypesBean even though the fields are the same.
     */
    private SortsBean sorts;
    /**
     * orders is a plain list of OrdersBean name and value pairs with no wrapper.
     */
    private List<OrdersBean> orders;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public List<Member> getMember() {
        return member;
    }

    public void setMember(List<Member> member) {
        this.member = member;
    }

    public TypesBeanX getTypes() {
        return types;
    }

    public void setTypes(TypesBeanX types) {
        this.types = types;
    }

    public SortsBean getSorts() {
        return sorts;
    }

    public void setSorts(SortsBean sorts) {
        this.sorts = sorts;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class Member {
        private List<Moderators> moderators;
        private List<FansList> fansList;

        public List<Moderators> getModerators() {
            return moderators;
        }

        public void setModerators(List<Moderators> moderators) {
            this.moderators = moderators;
        }

        public List<FansList> getFansList() {
            return fansList;
        }

        public void setFansList(List<FansList> fansList) {
            this.fansList = fansList;
        }

        /**
         * Moderators and FansList have the same three fields but are distinct classes, so one
         * cannot be passed where the other is expected.
         */
        public static class Moderators {
            private String userId;
            private String name;
            private String head;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }

        public static class FansList {
            private String userId;
            private String name;
            private String head;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }
    }

    /**
     * No ThreadCircle field refers to ShareInfo; it is filled and read on its own.
     */
    public static class ShareInfo {
        private String title;
        private String des;
        private String link;
        private String sharePic;
        private String shareUrl;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }

    public static class TypesBeanX {
        private List<TypesBean> types;

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        public static class TypesBean {
            private int id;
            private String name;
            /**
             * select is a plain flag; setting it on one entry does not clear it on the others.
             */
            private boolean select;

            public int getId() {
                return id;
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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class SortsBean {
        private List<TypesBeanXX> types;

        public List<TypesBeanXX> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBeanXX> types) {
            this.types = types;
        }

        public static class TypesBeanXX {
            private int id;
            private String name;
            /**
             * This is the same plain select flag as in TypesBean, with no link between the two
             * lists.
             */
            private boolean select;

            public int getId() {
                return id;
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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class OrdersBean {
        /**
         * name is public and also has accessors, so code can read or change it directly; value can
         * be reached only through its getter and setter.
         */
        public String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

/*
 * Holds one filter group: a title and key with a list of choices, and each choice can hold a
 * second level of children. The classes only store values and hold no logic. Callers build and
 * read the two-level tree through plain getters and setters.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

public class FilterItem {
    private String title;
    private String key;
    /**
     * Stays null until set; getChoices returns the same list object that was stored, so a caller's
     * edits change this item.
     */
    private List<ChoicesBean> choices;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ChoicesBean> getChoices() {
        return choices;
    }

    public void setChoices(List<ChoicesBean> choices) {
        this.choices = choices;
    }

    public static class ChoicesBean {
        private String name;
        private String value;
        private String key;
        /**
         * position is an int and reads 0 when never set, so an unset position looks the same as
         * the first slot.
         */
        private int position;
        /**
         * children is the second level; ChildrenBeanX has the same fields but no children list, so
         * the tree stops at two levels.
         */
        private List<ChildrenBeanX> children;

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

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX {
            private String name;
            private String value;
            private String key;
            /**
             * Like the choice's own position, this reads 0 when never set.
             */
            private int position;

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

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}

/*
 * Holds one titled group of profile fields as a list of nested ItemsBean entries. Each entry keeps
 * a field id, a label, the current value, a form type and the choices as strings. It also keeps
 * two int flags, required and unchangeable, and all fields use plain accessors with no checks.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

/**
 * A group of profile fields of the user's more-info page.
 */
public class UserProfileItem {
    private String title;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String fieldid;
        private String title;
        /**
         * setValue stores any text as given; it is not checked against formtype or choices.
         */
        private String value;
        /**
         * formtype and choices are raw strings; nothing here splits choices into options.
         */
        private String formtype;
        private String choices;
        /**
         * required and unchangeable are ints, not booleans, and both read 0 when never set.
         */
        private int required;
        private int unchangeable;

        public String getFieldid() {
            return fieldid;
        }

        public void setFieldid(String fieldid) {
            this.fieldid = fieldid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFormtype() {
            return formtype;
        }

        public void setFormtype(String formtype) {
            this.formtype = formtype;
        }

        public String getChoices() {
            return choices;
        }

        public void setChoices(String choices) {
            this.choices = choices;
        }

        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public int getUnchangeable() {
            return unchangeable;
        }

        public void setUnchangeable(int unchangeable) {
            this.unchangeable = unchangeable;
        }

    }

}

package net.duohuo.magappx.main.user.model;

/**
 * One share-task reward row: its text and the click number it stands for.
 */
public class RedPackItem {
    private String text;
    /**
     * val is a string. Parse it before using it as a number.
     */
    private String val;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

}

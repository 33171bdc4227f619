package net.duohuo.magappx.common.model;

/**
 * A red packet offered with shared content: who sends it, its text, its kind and the page
 * (link) where it is opened.
 */
public class RedPacketItem {
    public String link;
    public String user_head;
    public String user_name;
    public String des;
    /**
     * type and type_value are Strings, kept as given.
     */
    public String type;
    public String type_value;
}

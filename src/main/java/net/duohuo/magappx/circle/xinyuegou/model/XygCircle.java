/*
 * Mutable model of a circle: id, name, icon, description, a joined flag and two share payloads of
 * different types. It has no logic, and values are stored exactly as given.
 */
package net.duohuo.magappx.circle.xinyuegou.model;

import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.comp.share.Share;

public class XygCircle {
    private ThreadCircle.ShareInfo shareInfo;
    /**
     * A second share object, of type Share rather than ShareInfo; both can be held at once, and
     * nothing here ties them together.
     */
    private Share cardShare;
    private String id;
    private String name;
    private String icon;
    private String des;
    /**
     * Toggled by XygListHeadDataView after a successful join or leave request.
     */
    private boolean joined;

    public ThreadCircle.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ThreadCircle.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public void setCardShare(Share cardShare) {
        this.cardShare = cardShare;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }
}

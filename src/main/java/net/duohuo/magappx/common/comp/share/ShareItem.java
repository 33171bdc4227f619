/*
 * One share-panel entry, keyed by share_type; resId defaults to -1.
 */
package net.duohuo.magappx.common.comp.share;

import net.duohuo.magappx.common.model.MAG_SHARE;

public class ShareItem {
    public String name;
    public int resId = -1;
    public boolean showRedPacket;
    public MAG_SHARE share_type;
}

/*
 * Three on/off flags for system notices, private chat and push.
 */
package net.duohuo.magappx.main.user.model;

public class InfoNotifyItem {

    public boolean isSystemNotify;
    public boolean isPrivacyChat;
    public boolean isInfoPush;
}

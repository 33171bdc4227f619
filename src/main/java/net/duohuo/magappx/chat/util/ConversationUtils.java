/*
 * Builds the one-line preview text for a chat message, optionally prefixed with the sender's
 * display name. The name comes from the contact manager when it has one. Otherwise the raw sender
 * id is used and a server lookup starts; its success redraws the given adapter, which re-runs this
 * method. The body type then picks either the message's own text or a bracketed placeholder label.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 会话工具
 */

public class ConversationUtils {
    /**
     * 获取会话类型
     *
     * @param message
     * @return
     */
    public static String getMessageType(MagappMessage message, String showPrefix, BaseAdapter adapter, Context context) {
        String preffix = "";
        // Any non-empty showPrefix turns the prefix on; its content is never used.
        if (!TextUtils.isEmpty(showPrefix) && message.getFromUserId() != null) {
            Contact contact =  MagappChatCore.getInstance().getContactManager().getContact(message.getFromUserId(), Contact.CONTACT_TYPE_PERSON);
            if (contact != null) {
                preffix = contact.showName + "：";
            } else {
                // Example: sender 1001 with no known contact gives "1001：" for now, because the
                // fetch is asynchronous.
                preffix = message.getFromUserId() + "：";
                //去服务器查找昵称
                MagappChatCore.getInstance().getContactManager().fetchContact(message.getFromUserId(), Contact.CONTACT_TYPE_PERSON, new ContactManager.FetchContactCallback() {
                    @Override
                    public void onSuccess() {
                        // With a null adapter a successful fetch triggers no redraw.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }
        UserPreference userPreference = Ioc.get(UserPreference.class);
        int type = message.getBodyType();
        String preview = "";
        switch (type) {
            // These negative body types are cast to the system message class and show its text; a
            // message of another class here throws ClassCastException.
            case -8:
            case -6:
            case -5:
            case -3:
                preview = preffix + ((MagSystemMessage) message).getText();
                break;
            case Message.BODY_TYPE_TEXT:
            case Message.BODY_TYPE_AT:
                preview = preffix + ((MagappTextMessage) message).getText();
                break;
            // Body type 0 yields text only for received red-packet or card notices; any other
            // type-0 message returns an empty preview without the prefix.
            case 0:
                if (message.getMessageType() == Message.REDPACK_RECEIVED || message.getMessageType() == Message.CARD_RECEIVED) {
                    preview = preffix + ((MagSystemMessage) message).getText();
                }
                break;
            case Message.BODY_TYPE_IMG:
                preview = preffix + "[图片]";
                break;
            case Message.BODY_TYPE_LOCATION:
                preview = preffix + "[位置]";
                break;
            case Message.BODY_TYPE_VOICE:
                preview = preffix + "[语音]";
                break;
            case Message.BODY_TYPE_RED_PACKET:
                preview = preffix + "[红包]";
                break;
            case Message.BODY_TYPE_VIDEO:
                preview = preffix + "[视频]";
                break;
            case Message.BODY_TYPE_CARD:
                preview = preffix + "[卡片]";
                break;
            case Message.BODY_TYPE_SHARE:
                preview = preffix + "[分享]";
                break;
            case Message.BODY_TYPE_GIFT:
                // A gift named Rose gives "[Rose]" after the prefix.
                preview = preffix + "[" + ((MagGiftMessage) message).getGiftName() + "]";
                break;
            // Unlisted body types return an empty string, dropping the prefix too.
            default:
                break;

        }
        return preview;
    }
}

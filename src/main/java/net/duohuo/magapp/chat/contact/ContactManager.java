/*
 * Resolves people and group contacts by id. It checks an in-memory map first, then the local
 * database, and caches any row it finds. updateContact writes a new or changed name and head image
 * to both the database and the map. fetchContact loads those two fields over HTTP and hands them
 * to updateContact before calling the callback. Map keys are the contact id, with "MAGAPPGROUP"
 * prepended for groups, so a person and a group with the same id don't collide.
 */
package net.duohuo.magapp.chat.contact;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.database.DbUtil;

public class ContactManager {

    /**
     * Cache keyed by contactId, with "MAGAPPGROUP" prepended for groups; for example, group "42"
     * is stored as "MAGAPPGROUP42" and person "42" as "42". This class only adds or replaces
     * entries.
     */
    HashMap<String,Contact> contactMap = new HashMap<>();

    /**
     * 根据contactId和contactType在本地数据库查询联系人信息
     * @param contactId
     * @param contactType
     * @return 联系人信息
     */
    public Contact getContact(String contactId,int contactType){
        // A cached entry is returned without touching the database, so every method must build the
        // key the same way or lookups will miss.
        if(contactMap.containsKey((contactType == Contact.CONTACT_TYPE_GROUP?"MAGAPPGROUP":"")+contactId)){
            return contactMap.get((contactType == Contact.CONTACT_TYPE_GROUP?"MAGAPPGROUP":"") + contactId);
        }else{
            // On a miss the database result is cached only when non-null, so an unknown contact is
            // queried again on every call.
            Contact contact = getContactFromDb(contactId,contactType);
            if(contact!=null){
                contactMap.put((contactType == Contact.CONTACT_TYPE_GROUP?"MAGAPPGROUP":"")+contactId,contact);
            }
            return contact;
        }
    }

    private Contact getContactFromDb(String contactId, int contactType) {
        // Returns the first row matching both contactId and contactType; callers treat null as not
        // found.
        return DbUtil.getInstance().getDb().queryFrist(Contact.class,"contactId=? and contactType=?",contactId,contactType);
    }

    /**
     * 更新联系人信息到数据库。
     * @param contactId
     * @param contactType
     * @param showName
     * @param head
     */


    public void updateContact(final String contactId, int contactType, String showName, String head) {
        // All three values must be non-empty, otherwise the call does nothing, so a blank name or
        // head never overwrites stored data.
        if(TextUtils.isEmpty(contactId) || TextUtils.isEmpty(showName) || TextUtils.isEmpty(head)){
            return;
        }
        // Goes through getContact so the cache is checked and warmed before choosing between
        // insert and update.
        Contact contact = getContact(contactId,contactType);
        if(contact == null){
            contact = new Contact();
            contact.contactId = contactId;
            contact.contactType = contactType;
            contact.showName = showName;
            contact.head = head;
            DbUtil.getInstance().getDb().save(contact);
            contactMap.put((contactType == Contact.CONTACT_TYPE_GROUP?"MAGAPPGROUP":"")+contactId,contact);
        }else{
            // Saves only when the name or head actually differs, which skips redundant writes.
            // Both arguments are known non-empty here, so calling equals on them is safe from
            // null.
            if(!head.equals(contact.head) || !showName.equals(contact.showName)){
                contact.showName = showName;
                contact.head = head;
                DbUtil.getInstance().getDb().save(contact);
                contactMap.put((contactType == Contact.CONTACT_TYPE_GROUP?"MAGAPPGROUP":"")+contactId,contact);
            }
        }
    }


    /**
     * 根据contactId回调更新数据库中联系人信息。
     * @param contactId
     * @param contactType
     * @param contactCallback
     */


    public void fetchContact(final String contactId, final int contactType, final FetchContactCallback contactCallback) {
        // Groups and people use different endpoints and response fields: groups read "name" and
        // "pic", people read "name" and "head".
        if(contactType == Contact.CONTACT_TYPE_GROUP){
                Net net = Net.url("http://app.chat-host.example/mag/easemob/ChatGroups/getChatGroupPic");
                net.showProgress(false);
                net.param("groupid",contactId);
                net.get(new Task<Result>(){
                    @Override
                    public void onResult(Result result) {
                        // Only the first element of the result list is read. If the request fails,
                        // or the name or head is empty, the callback is not called.
                        if(result.success()){
                            JSONObject jsonObjectFromArray = SafeJsonUtil.getJSONObjectFromArray(result.getList(), 0);
                            String showName = SafeJsonUtil.getString(jsonObjectFromArray,"name");
                            String head = SafeJsonUtil.getString(jsonObjectFromArray,"pic");
                            if(!TextUtils.isEmpty(showName) && !TextUtils.isEmpty(head)){
                                // The row and cache are updated before onSuccess, so a listener
                                // calling getContact sees the new values.
                                updateContact(contactId, Contact.CONTACT_TYPE_GROUP, showName, head);
                                contactCallback.onSuccess();
                            }
                        }
                    }

                });

        }else{
           // Only the person branch returns early on an empty id.
           if(TextUtils.isEmpty(contactId)){
                return;
            }
            Net net = Net.url("http://app.chat-host.example/mag/user/v1/User/LoadUsers");
            // String.replace removes every occurrence of MagappChatCore.user_prefix, not just a
            // leading one, so the server receives the bare user id.
            net.param("user_ids",contactId.replace(MagappChatCore.user_prefix,""));//传入用户id
            net.showToast(false);
            net.get(new Task<Result>(){
                @Override
                public void onResult(Result result) {
                    if(result.success()){
                        JSONObject jsonObjectFromArray = SafeJsonUtil.getJSONObjectFromArray(result.getList(), 0);
                        String showName = SafeJsonUtil.getString(jsonObjectFromArray,"name");
                        String head = SafeJsonUtil.getString(jsonObjectFromArray,"head");
                        if(!TextUtils.isEmpty(showName) && !TextUtils.isEmpty(head)){
                            // Stored under the original contactId with its prefix still attached,
                            // the same id later passed to getContact.
                            updateContact(contactId, Contact.CONTACT_TYPE_PERSON, showName, head);
                            contactCallback.onSuccess();

                        }
                    }
                }
            });
        }
    }


    /**
     * Callback for fetchContact; onSuccess runs only after the fetched name and head have been
     * saved and cached.
     */
    public interface FetchContactCallback{
        void onSuccess();
        void onFailure();
    }
}

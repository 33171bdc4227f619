/*
 * Returns the integer formed by the last half of the id, or 0 for ids shorter than two characters.
 */
package net.duohuo.magappx.chat.util;

public class SubGroupId {
    public static int sub(String groupId){
        int id=0;
        if(groupId.length()>1){

            // e.g. "12345" parses "345".
            id=  Integer.valueOf(groupId.substring(groupId.length()/2,groupId.length()));
        }

        return id;
    }
}

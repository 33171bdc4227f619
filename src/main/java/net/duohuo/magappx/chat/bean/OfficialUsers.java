/*
 * Carries a single mutable flag, read and written through its accessor pair, and holds no other
 * state.
 */
package net.duohuo.magappx.chat.bean;

public class OfficialUsers {
   private boolean isOfficialTop;

   public OfficialUsers(){

   }

   public boolean isOfficialTop() {
      return isOfficialTop;
   }

   public void setOfficialTop(boolean officialTop) {
      isOfficialTop = officialTop;
   }
}

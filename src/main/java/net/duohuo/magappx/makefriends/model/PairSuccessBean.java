/*
 * Plain mutable holder for the result of a pairing: a chat URL, the two image URLs and a success
 * flag. There are no annotations, so any JSON mapping relies on the getter and setter names.
 */
package net.duohuo.magappx.makefriends.model;

public class PairSuccessBean {

    private String chatUrl;
    private String userImage;
    private String authImage;
    /**
     * Defaults to false until `setPairSuccess` is called.
     */
    private boolean pairSuccess;

    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getAuthImage() {
        return authImage;
    }

    public void setAuthImage(String authImage) {
        this.authImage = authImage;
    }

    public boolean isPairSuccess() {
        return pairSuccess;
    }

    public void setPairSuccess(boolean pairSuccess) {
        this.pairSuccess = pairSuccess;
    }
}

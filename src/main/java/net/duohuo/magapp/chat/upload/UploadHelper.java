/*
 * Uploads a chat message's local media before sending it. Each method fills a RichContent.Pic with
 * the message's local paths and type flags, registers a callback, and passes the Pic to the
 * uploader that FileUploaderUtil returns. On success the callback copies the returned remote URLs
 * onto the message and then calls the conversation's sendMedia, so a message is sent only after
 * its files have remote addresses. On failure the message is marked SEND_FAIL and the conversation
 * is told it changed.
 */
package net.duohuo.magapp.chat.upload;

import java.io.File;

import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

public class  UploadHelper {

    /**
     * Video differs from the other two types: it passes File objects for both the thumbnail and
     * the video instead of a path string in url, and it needs both remote URLs before sending.
     */
    public static void UploadVideo(final MagappChatConversation converataion, final MagVideoMessage message) {
        RichContent.Pic pic=null;
        pic = new RichContent.Pic();
        pic.isChat = true;
        pic.thumbFile = new File(message.getLocalPicPath());
        pic.isUpload = false;
        pic.isPic = false;
        pic.videoFile = new File(message.getlocalVideoPath());
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemotePicPath(pic.pic_url);
                message.setRemoteVideoPath(pic.video_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                // The message is not sent on failure; setting its state and calling messageChange
                // lets the conversation show the failed send.
                message.setMsgState(Message.SEND_FAIL);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }

    public static void UploadImage(final MagappChatConversation converataion, final MagImageMessage message) {
        RichContent.Pic pic=null;
        pic = new RichContent.Pic();
        pic.isChat = true;
        // The image goes in as a path string with isPic set, and only pic_url is read back on
        // success.
        pic.url = message.getLocalPicPath();
        pic.isUpload = false;
        pic.isPic = true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemotePicPath(pic.pic_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(Message.SEND_FAIL);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }

    public static void UploadAudio(final MagappChatConversation converataion, final MagAudioMessage message) {
        RichContent.Pic pic=null;
        pic = new RichContent.Pic();
        pic.isChat = true;
        pic.url = message.getLocalAudioPath();
        pic.isUpload = false;
        pic.isPic = false;
        // Audio clears isPic and sets isAudio, and its success path reads audio_url instead of
        // pic_url.
        pic.isAudio = true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemoteAudioPath(pic.audio_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(Message.SEND_FAIL);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }

}

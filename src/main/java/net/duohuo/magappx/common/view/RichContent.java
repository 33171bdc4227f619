package net.duohuo.magappx.common.view;

import android.view.View;

import java.io.File;

/**
 * Rich post content. Pic is one attached medium (picture, video with its cover, or audio) on its
 * way to the server: the local file, whether it is uploaded yet, and what the upload returned.
 */
public class RichContent {

    /**
     * Entries default to pictures; a video entry must clear isPic, as VideoUploadView.displayVideo
     * does.
     */
    public static class Pic {
        public String url;
        public File thumbFile;
        public File videoFile;
        public boolean isChat;
        public boolean isUpload;
        public boolean isPic = true;
        public boolean isAudio;
        public String pic_url;
        public String video_url;
        public String audio_url;
        public String aid;
        public String videoAid;
        public String thumbAid;
        public int duration;
        public String time_stamp;
        public String latitude;
        public String longitude;
        /** The tile showing this medium while it uploads. */
        public View view;
        /**
         * Set before the Pic is handed to an uploader, which reports the result here.
         */
        private MediaUploadCallback mediaUploadCallback;

        /**
         * Both methods get the Pic itself, so one callback can tell which entry finished.
         */
        public interface MediaUploadCallback {
            void sucess(Pic pic);

            void failed(Pic pic);
        }

        public void setMediaUploadCallback(MediaUploadCallback mediaUploadCallback) {
            this.mediaUploadCallback = mediaUploadCallback;
        }

        public MediaUploadCallback getMediaUploadCallback() {
            return mediaUploadCallback;
        }
    }
}

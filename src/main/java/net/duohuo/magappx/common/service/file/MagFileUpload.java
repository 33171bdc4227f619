package net.duohuo.magappx.common.service.file;

/**
 * Uploads through the app server into the forum's (Discuz) attachments.
 */
public class MagFileUpload extends FileUploader {
    @Override
    protected String storage() {
        // Sent as the storage param with every file this uploader sends.
        return "dz";
    }
}

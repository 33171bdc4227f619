package net.duohuo.magappx.common.service.file;

/**
 * Uploads through the app server into the app server's own disk.
 */
public class LocalFileUpload extends FileUploader {
    @Override
    protected String storage() {
        // Sent as the storage param with every file this uploader sends.
        return "local";
    }
}

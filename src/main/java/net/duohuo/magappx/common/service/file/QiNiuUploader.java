package net.duohuo.magappx.common.service.file;

/**
 * Uploads through the app server into Qiniu cloud storage.
 */
public class QiNiuUploader extends FileUploader {
    @Override
    protected String storage() {
        // Sent as the storage param with every file this uploader sends.
        return "qiniu";
    }
}

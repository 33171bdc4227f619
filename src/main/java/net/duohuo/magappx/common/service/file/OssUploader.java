package net.duohuo.magappx.common.service.file;

/**
 * Uploads through the app server into Aliyun OSS.
 */
public class OssUploader extends FileUploader {
    @Override
    protected String storage() {
        // Sent as the storage param with every file this uploader sends.
        return "aliyun";
    }
}

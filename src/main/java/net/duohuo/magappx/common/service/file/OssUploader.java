package net.duohuo.magappx.common.service.file;

public class OssUploader {
}

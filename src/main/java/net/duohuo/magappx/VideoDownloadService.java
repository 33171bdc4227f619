package net.duohuo.magappx;

public class VideoDownloadService {
}

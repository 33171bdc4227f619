package net.duohuo.magappx.video.videorecord;

public class VideoRecordActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}

package net.duohuo.magappx.video.videorecord;

public class ShotVideoActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}

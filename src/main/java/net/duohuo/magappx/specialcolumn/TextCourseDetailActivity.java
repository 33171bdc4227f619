package net.duohuo.magappx.specialcolumn;

public class TextCourseDetailActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}

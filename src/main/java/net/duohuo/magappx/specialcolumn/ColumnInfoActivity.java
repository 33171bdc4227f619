package net.duohuo.magappx.specialcolumn;

public class ColumnInfoActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}

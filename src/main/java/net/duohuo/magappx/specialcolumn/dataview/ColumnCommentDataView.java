package net.duohuo.magappx.specialcolumn.dataview;

public class ColumnCommentDataView extends net.duohuo.core.dataview.DataView<net.duohuo.magappx.common.dataview.model.Comment> {
}

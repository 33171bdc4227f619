package net.duohuo.magappx.common.dataview;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;

public class SearchHintDataView extends DataView<SearchHintItem> {
}

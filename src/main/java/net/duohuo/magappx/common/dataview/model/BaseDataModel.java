package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class BaseDataModel {
}

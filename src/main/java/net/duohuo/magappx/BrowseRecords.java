package net.duohuo.magappx;

public class BrowseRecords {
}

package net.duohuo.magappx.main.indextab;

public class TabView {
}

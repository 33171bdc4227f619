package net.duohuo.magappx;

public class UmengInitializer {
}

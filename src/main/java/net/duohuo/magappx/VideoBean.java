package net.duohuo.magappx;

public class VideoBean {
}

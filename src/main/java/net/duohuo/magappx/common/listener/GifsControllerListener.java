package net.duohuo.magappx.common.listener;

public class GifsControllerListener {
}

package net.duohuo.magappx;

public class MyPushIntentService {
}

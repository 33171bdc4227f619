package net.duohuo.magappx;

public class MajiaApplication extends android.app.Application {
}

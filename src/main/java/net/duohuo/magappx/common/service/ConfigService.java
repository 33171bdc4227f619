package net.duohuo.magappx.common.service;

public class ConfigService {
}

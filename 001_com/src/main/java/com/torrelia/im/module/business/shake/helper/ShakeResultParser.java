package com.torrelia.im.module.business.shake.helper;

public class ShakeResultParser {
}

package com.jalmetec.smartfamily.umeng;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族通知栏消息通知的实现类
 */

public class MeizuTestReceiver extends MeizuPushReceiver {
}

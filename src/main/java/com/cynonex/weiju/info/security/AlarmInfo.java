package com.cynonex.weiju.info.security;

import com.cynonex.weiju.info.Info;

public class AlarmInfo extends Info {
}

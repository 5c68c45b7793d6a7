package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

public class CallInfo extends Info {
}

package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

public class UnlockInfo extends Info {
}

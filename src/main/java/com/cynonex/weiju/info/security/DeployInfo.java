package com.cynonex.weiju.info.security;

import com.cynonex.weiju.info.Info;

public class DeployInfo extends Info {
}

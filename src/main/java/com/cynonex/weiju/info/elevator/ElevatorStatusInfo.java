package com.cynonex.weiju.info.elevator;

import com.cynonex.weiju.info.Info;

public class ElevatorStatusInfo extends Info {
}

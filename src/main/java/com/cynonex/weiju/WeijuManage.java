package com.cynonex.weiju;

/**
 * Entry point of the SDK: runs a command, whose result reaches the callback set on it.
 */
public final class WeijuManage {

    private WeijuManage() {
    }

    public static void execute(WeijuCommand command) {
        command.execute();
    }
}

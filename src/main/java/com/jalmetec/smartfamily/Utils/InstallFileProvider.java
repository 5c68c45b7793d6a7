/*
 * Empty FileProvider subclass: a separate provider class that keeps all inherited behavior
 * unchanged.
 */
package com.jalmetec.smartfamily.Utils;

import android.support.v4.content.FileProvider;

public class InstallFileProvider extends FileProvider {
}

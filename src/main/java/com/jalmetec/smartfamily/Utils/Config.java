/*
 * Limits for image compression and caching. MAX_DISK_CACHE is in bytes (1024*1024*200), and
 * COMPRESS_DIR is a relative folder name ending in a slash.
 */
package com.jalmetec.smartfamily.Utils;

public class Config {
    /**
     * 需要压缩的图片最大存储大小
     */
    public static final int MAX_STORAGE = 300;

    /**
     * 最大宽度
     */
    public static final int MAX_WIDTH = 720;

    /**
     * 最大高度
     */
    public static final int MAX_HEIGHT = 1280;

    /**
     * 硬盘缓存大小200MB
     */
    public static final int MAX_DISK_CACHE = 1024 * 1024 * 200;


    /**
     * 压缩图片存放文件夹
     */
    public static final String COMPRESS_DIR = "compress/";
}

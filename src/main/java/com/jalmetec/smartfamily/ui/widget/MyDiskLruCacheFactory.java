/*
 * A Glide disk cache factory whose Context constructor places the cache under the directory
 * returned by Utils.getpath. The other three constructors pass their arguments straight to
 * DiskLruCacheFactory.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.jalmetec.smartfamily.Utils.Utils;

import java.io.File;

/**
 * 添加自定义缓存目录
 */
public class MyDiskLruCacheFactory extends DiskLruCacheFactory {
    public MyDiskLruCacheFactory(String cacheDir, int size) {
        super(cacheDir, size);
    }

    public MyDiskLruCacheFactory(String cacheDir, String diskCacheName, int size) {
        super(cacheDir, diskCacheName, size);
    }

    public MyDiskLruCacheFactory(CacheDirectoryGetter cacheDirectoryGetter, int diskCacheSize) {
        super(cacheDirectoryGetter, diskCacheSize);
    }

    public MyDiskLruCacheFactory(final Context context, final String diskCacheName, int diskCacheSize) {
        super(new CacheDirectoryGetter() {
            @Override public File getCacheDirectory() {
                // The directory is resolved each time Glide asks the getter for it, not when the
                // factory is built.
                File cacheDirectory = new File(Utils.getpath());
                // A null name puts the cache directly in that directory. Otherwise the cache goes
                // into a subfolder with that name.
                if (diskCacheName != null) {
                    return new File(cacheDirectory, diskCacheName);
                }

                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}

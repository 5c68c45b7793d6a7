/*
 * Keeps ChatRoomMemberInfo objects in memory keyed by accid, with an LRU limit fixed in the
 * constructor. Callers store with addJsonLruCache and read back with getJsonLruCache, which
 * returns null on a miss.
 */
package com.jalmetec.smartfamily.Utils.cacheUtils;

import android.support.v4.util.LruCache;

import com.jalmetec.smartfamily.bean.ChatRoomMemberInfo;

/*内存存储*/


public class MemoryCacheUtil {

    private LruCache<String, ChatRoomMemberInfo> mJsonCache;

    public MemoryCacheUtil() {
        //获取最大内存
        long maxMemory = Runtime.getRuntime().maxMemory();
        //具体占用多少,需要开发者结合手机屏幕的像素，屏幕的大小自行调优
        int maxSize = (int) (maxMemory / 8);
        // LruCache counts each entry as 1 unless sizeOf is overridden, so this limit is a number
        // of entries. With a 256 MB heap it is 268435456 / 8 / 2 = 16777216 entries.
        mJsonCache = new LruCache<>(maxSize / 2);
    }


    /*
    * 外部的调用方法，给Json增加内从缓存
    * */
    public void addJsonLruCache(String accid, ChatRoomMemberInfo json) {
        mJsonCache.put(accid, json);
    }


    /*
     * 外部的调用方法，拿到Json数据
     * */
    public ChatRoomMemberInfo getJsonLruCache(String accid) {
        return mJsonCache.get(accid);
    }
}

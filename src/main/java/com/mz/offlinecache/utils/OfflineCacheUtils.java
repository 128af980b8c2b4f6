/*
 * Resolves file locations for the offline cache through CacheDirManager, which init must set up
 * first. Caching counts as enabled while external storage is mounted. In that case getDbFilePath
 * asks getCachePath for the database path under TYPE_DATA, creating the parent directory on the
 * way; otherwise it falls back to the bare file name.
 */
package com.mz.offlinecache.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class OfflineCacheUtils {
    public static void init(Context context) {
        CacheDirManager.getInstance().init(context);
    }

    /**
     * 离线缓存是否开启
     */
    public static boolean isOfflineCacheEnabled() {
        return CacheDirManager.getInstance().isExternalStorageMounted();
    }

    /**
     * 获取离线缓存文件路径，路径为空时返回{@code null}
     */
    public static String getCachePath(String fileName, StorageType type) {
        // An empty or null path from CacheDirManager yields null, so getDbFilePath can return null
        // even while storage is mounted.
        String realPath = CacheDirManager.getInstance().getFilePath(fileName, type);
        if(TextUtils.isEmpty(realPath))
            return null;

        File file = new File(realPath);
        File directory = file.getParentFile();
        // Only the parent directories are created so the caller can open the file there; the file
        // itself is not created.
        if(directory != null && !directory.exists()) {
            directory.mkdirs();
        }
        return realPath;
    }

    /**
     * 数据库文件路径
     */
    public static String getDbFilePath(){
        return isOfflineCacheEnabled() ? getCachePath("mz_offline_cache_new.db", StorageType.TYPE_DATA) : "mz_offline_cache_new.db";
    }
}

/*
 * Deletes the file at a path, returning false for a null path, a missing file or a failed delete.
 */
package com.mz.offlinecache.utils;

import java.io.File;

public class FileUtils2 {
    public static boolean deleteFile(String url){
        if(url!=null){
            File file = new File(url);
            if(!file.exists())
                return false;
            return file.delete();
        }
        return false;
    }
}

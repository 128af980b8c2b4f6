/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): where photos are kept (FileUtils under
 * its short name).
 */
package com.yuyh.library.imgsel.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class c_2 {
    /** createRootPath: the app's picture folder (created if missing) */
    public static String a(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

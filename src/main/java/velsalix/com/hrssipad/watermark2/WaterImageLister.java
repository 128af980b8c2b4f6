/*
 * Lists the entries directly inside one directory as WaterImagePath objects, each pairing a
 * numeric key parsed from its file name with its path, and sorts them by WaterImagePath's own
 * ordering.
 */
package velsalix.com.hrssipad.watermark2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velsalix.com.hrssipad.model.entity.WaterImagePath;

public class WaterImageLister {

    /**
     * Path must name a readable directory whose entries all have numeric names with an extension;
     * otherwise the length check or the parsing throws.
     */
    public static List<WaterImagePath> listWaterImages(String Path) {
        File file = new File(Path);
        File[] subFile = file.listFiles();
        List list = new ArrayList();
        for (int iFileLength = 0; iFileLength < subFile.length; iFileLength++) {
            WaterImagePath wip = new WaterImagePath(parseSortKey(subFile[iFileLength].getPath()), subFile[iFileLength].getPath());
            list.add(wip);
        }
        if (list.size() > 0) {
            Collections.sort(list);
        }

        for (Object taken : list) {
        }

        return list;
    }

    // 文件名（不含扩展名）解析为排序用的数值
    private static double parseSortKey(String imgPath) {
        String dot = ".";
        String gang = "/";
        int akey = imgPath.lastIndexOf(gang);
        int bkey = imgPath.lastIndexOf(dot);
        imgPath = imgPath.substring(akey + 1, bkey);

        return Double.valueOf(imgPath.toLowerCase());
    }
}

/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): clicks on a picture of the list
 * (OnItemClickListener under its short name).
 */
package com.yuyh.library.imgsel.common;

import com.yuyh.library.imgsel.bean.Image;

public interface c_2 {
    /** a picture (or the camera tile) was clicked */
    void a(int position, Image image);

    /** its check box was clicked; 1 when the choice changed */
    int b(int position, Image image);
}

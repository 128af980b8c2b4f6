/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): a picture of the list (a = its path).
 */
package com.yuyh.library.imgsel.bean;

import java.io.Serializable;

public class Image implements Serializable {
    /** path */
    public String a;

    public Image(String path) {
        a = path;
    }
}

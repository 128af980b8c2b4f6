/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): the paths chosen so far (Constant under
 * its short name).
 */
package com.yuyh.library.imgsel.common;

import java.util.ArrayList;
import java.util.List;

public class a {
    /** imageList: the chosen paths */
    public static final List<String> a = new ArrayList<>();
}

/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): the navigator under its full name, the
 * same one as a (its short name).
 */
package com.yuyh.library.imgsel;

import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav extends a {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        a.a().a(source, config, requestCode);
    }
}

/*
 * Static queries over cached Yfys rows through the DbUtil singleton, using the Context stored by
 * init, which must run first.
 */
package com.mz.offlinecache.utils;

import android.content.Context;

import com.litesuits.orm.db.assit.d_2;
import com.mz.offlinecache.db.model.yfys.Yfys;

import java.util.List;

public class YfysDbUtils {
    private static Context context;

    public static void init(Context context) {
        YfysDbUtils.context = context;
    }

    public static List<Yfys> getYfysByProjectAndUser(String projectId, String createUserId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<Yfys> where = new d_2<>(Yfys.class);
        where.a("projectId", projectId);
        where.d();
        where.a("createUserId", createUserId);
        return db.query(where);
    }


    /**
     * Passes the long id under the _id column and returns a list, which callers must check for
     * emptiness.
     */
    public static List<Yfys> getYfysById(long id) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<Yfys> where = new d_2<>(Yfys.class);
        where.a("_id", id);
        return db.query(where);
    }


}

/*
 * cleanCache calls j_2 with "clearCache", then clears data under the app's cache and files
 * directories via DataCleanUtils. logout clears the saved login in SpUtils before calling b.c and
 * passing b.a a LoginActivity intent.
 */
package velsalix.com.hrssipad.utils

import android.content.Context
import android.content.Intent
import com.jess.arms.c.j_2
import com.jess.arms.util.b
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity

object LogoutUtils {

    /**
     * 清除缓存
     */
    fun cleanCache(context: Context) {
        j_2.a().a(true, "clearCache")
        DataCleanUtils.cleanApplicationData(context, context.cacheDir.absolutePath,
                context.filesDir.absolutePath)
    }

    /**
     * 退出登录
     */
    fun logout(context: Context) {
        SpUtils.getInstance().clearLogin()
        b.c()
        b.a(Intent(context, LoginActivity::class.java))
    }
}

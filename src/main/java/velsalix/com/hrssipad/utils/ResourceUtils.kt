/*
 * Looks up a drawable ID by reflection on R.drawable using the lowercased name, so "Logo" reads
 * field logo. A null name or a missing field returns def.
 */
package velsalix.com.hrssipad.utils

import velsalix.com.hrssipad.R

object ResourceUtils {
    /**
     * 根据名称获取资源图片
     *
     * @param name string字符串的图片名称
     * @return 存在即返回resourceID  不存在即返回def
     */
    fun getResourceByReflect(name: String?, def: Int): Int {
        return try {
            val field = R.drawable::class.java.getField(name!!.toLowerCase())
            // The field is static, so getInt ignores its argument.
            val r_id = field.getInt(field.name)
            r_id
        } catch (e: java.lang.Exception) {
            def
        }
    }
}

package velsalix.com.hrssipad.utils

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Small helpers on URLs, server answers and beans.
 */
object BeanUtils {

    /** scheme://host[:port] of url: the host that RetrofitUrlManager's "upload" domain takes. */
    @JvmStatic
    fun getIP(url: String): String {
        val uri = Uri.parse(url)
        return uri.scheme + "://" + uri.encodedAuthority
    }

    /** The path and query of url without the leading "/", resolved by Retrofit against the domain. */
    @JvmStatic
    fun getPath(url: String): String {
        val uri = Uri.parse(url)
        val path = (uri.encodedPath ?: "").removePrefix("/")
        return if (uri.encodedQuery == null) path else path + "?" + uri.encodedQuery
    }

    /** True when the server's message is not the success message "操作成功". */
    @JvmStatic
    fun getNotOperateSuccess(message: String?): Boolean = message != "操作成功"

    /** 13800000000 → 138****0000; shorter text is returned as it is. */
    @JvmStatic
    fun desensitizedPhoneNumber(phone: String?): String {
        if (phone == null || phone.length < 7) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    }

    /** The query parameters of url, by name. */
    @JvmStatic
    fun urlSplit(url: String): Map<String, String> {
        val map = HashMap<String, String>()
        val query = url.substringAfter('?', "")
        for (pair in query.split('&')) {
            if (pair.isEmpty()) continue
            map[pair.substringBefore('=')] = Uri.decode(pair.substringAfter('=', ""))
        }
        return map
    }

    /** A web path with its query values URL-encoded. */
    @JvmStatic
    fun getUrl(path: String): String {
        if (!path.contains('?')) return path
        return path.substringBefore('?') + "?" + urlSplit(path).entries.joinToString("&") { it.key + "=" + Uri.encode(it.value) }
    }

    /** The bean's JSON fields as a map (names as serialized). */
    @JvmStatic
    fun bean2Map(bean: Any?): Map<String, Any?> {
        val gson = Gson()
        return gson.fromJson(gson.toJson(bean), object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
    }

    /** The status bar's height in pixels, 0 when the system does not say. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

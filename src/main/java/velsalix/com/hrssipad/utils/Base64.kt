package velsalix.com.hrssipad.utils

/**
 * Base64 text as the server takes passwords and QR payloads: standard alphabet, padded, no line breaks.
 */
object Base64 {

    private val BASE64 = Regex("^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$")

    @JvmStatic
    fun encodeBase64(bytes: ByteArray): String =
        android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)

    /** True for non-empty text in the padded standard alphabet. */
    @JvmStatic
    fun isBase64(text: String?): Boolean = !text.isNullOrEmpty() && BASE64.matches(text)
}

/**
 * The password form of the account screens: Base64 of the UTF-8 text.
 */
object Base64Utils {

    @JvmStatic
    fun encrypt(text: String): String = Base64.encodeBase64(text.toByteArray(Charsets.UTF_8))
}

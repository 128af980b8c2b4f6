package velsalix.com.hrssipad.utils

import org.bouncycastle.crypto.engines.SM4Engine
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher
import org.bouncycastle.crypto.paddings.PKCS7Padding
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.util.encoders.Hex

/**
 * SM4 in ECB mode with PKCS#7 padding, as the server expects account and phone numbers: UTF-8 text in,
 * lower-case hex out. The key is the project's setting KEY (the server stand-in uses the same).
 */
object SM4Tools {

    /** 16 bytes of ASCII: the 128-bit SM4 key. */
    const val KEY = "hrssipad.sm4.key"

    @JvmStatic
    fun encryptEcb(plain: String?): String {
        if (plain.isNullOrEmpty()) return ""
        return Hex.toHexString(run(true, plain.toByteArray(Charsets.UTF_8)))
    }

    @JvmStatic
    fun decryptEcb(cipherHex: String?): String {
        if (cipherHex.isNullOrEmpty()) return ""
        return String(run(false, Hex.decode(cipherHex)), Charsets.UTF_8)
    }

    private fun run(encrypt: Boolean, input: ByteArray): ByteArray {
        val cipher = PaddedBufferedBlockCipher(SM4Engine(), PKCS7Padding())
        cipher.init(encrypt, KeyParameter(KEY.toByteArray(Charsets.US_ASCII)))
        val out = ByteArray(cipher.getOutputSize(input.size))
        val n = cipher.processBytes(input, 0, input.size, out, 0)
        return out.copyOf(n + cipher.doFinal(out, n))
    }
}

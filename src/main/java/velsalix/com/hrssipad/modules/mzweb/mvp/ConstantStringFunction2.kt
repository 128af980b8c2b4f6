/*
 * Maps every incoming string to the one string given at construction, ignoring the input.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Function

class ConstantStringFunction2(private val value: String) : Function<String, String> {
    override fun apply(it: String): String {
        return value
    }
}

/*
 * Maps every input string to the constant value given at construction.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Function

internal class ConstantStringFunction(private val _value: String): Function<String, String> {

    override fun apply(t: String): String {
        return _value
    }
}

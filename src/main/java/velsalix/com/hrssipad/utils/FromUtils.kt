/*
 * Checks views in key iteration order. The first view with a null tag triggers a long toast of its
 * mapped message and returns true; otherwise the result is false.
 */
package velsalix.com.hrssipad.utils

import android.content.Context
import android.view.View
import android.widget.Toast

fun Map<View,String>.isTagEmpty(context: Context):Boolean{
    for (key in keys) {
        if (key.tag == null) {
            Toast.makeText(context, get(key), Toast.LENGTH_LONG).show()
            return true
        }
    }
    return false
}

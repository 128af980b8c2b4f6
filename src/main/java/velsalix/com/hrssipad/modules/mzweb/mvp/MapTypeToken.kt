/*
 * Gson TypeToken capturing Map<String, Any> so its generic type survives erasure.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

class MapTypeToken: com.google.gson.reflect.TypeToken<Map<String, Any>>() {

}

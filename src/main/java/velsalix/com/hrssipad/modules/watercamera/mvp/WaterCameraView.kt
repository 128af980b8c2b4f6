/*
 * Callbacks the presenter uses to deliver results: the saved image path, the weather text, the
 * loaded mould list and a saved template's position.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp

import com.jess.arms.mvp.IView
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity

interface WaterCameraView : IView {

    fun showImagePath(path: String)

    fun showWeather(weather: String?,temperature: String?)

    fun showWaterMarkMoulds(mould: java.util.ArrayList<WaterMarkMouldEntity>, position: Int)

    fun onTemplateSaved(position: Int)
}

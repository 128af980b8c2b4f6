/*
 * Supplies the MzWeb screen's Dagger bindings, all built around a view passed in at construction.
 * They are the view itself, an RxPermissions on its activity, the model behind the MzWebModel2
 * type, an RfidReader, and fresh maps, lists and configuration objects. Every provider is
 * fragment-scoped, so one component built from this module hands out a single shared instance of
 * each binding.
 */
package velsalix.com.hrssipad.di.mzweb.component

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.jess.arms.di.scope.FragmentScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.config.AppConfig
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebModel
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebModel2
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebView2
import velsalix.com.hrssipad.rfid.RfidReader

@Module
class MzWebModule(private val view: MzWebView2) {
    @FragmentScope
    @Provides
    fun  provideRxPermissions(view: MzWebView2):RxPermissions{
        // requireActivity throws when the view has no activity, and the cast fails unless that
        // activity is a FragmentActivity, so the component must be built while the view is
        // attached.
        return RxPermissions(view.requireActivity() as FragmentActivity)
    }

    @FragmentScope
    @Provides
    fun  provideView():MzWebView2{
        return view
    }

    @FragmentScope
    @Provides
    fun  provideModel(model: MzWebModel):MzWebModel2{
        return model
    }

    @FragmentScope
    @Provides
    fun  provideHelper(): RfidReader {
        return RfidReader()
    }

    @FragmentScope
    @Provides
    fun  provideHttpClient(): f.d.a.b {
        return f.d.a.b()
    }

    @FragmentScope
    @Provides
    fun  provideImageList(): ArrayList<Map<String, Any>> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun  provideSelectedList(): ArrayList<Map<String, Any>> {
        return ArrayList()
    }
    @FragmentScope
    @Provides
    fun  provideParamsMap(): HashMap<String, Any> {
        return HashMap()
    }

    //配置图片选择器
    @FragmentScope
    @Provides
    fun  provideListConfig(): ISListConfig {
        return ISListConfig.Builder()
            .a(false)
            .c(false)
            .b(Color.parseColor("#008c83"))
            .c(Color.parseColor("#008c83"))
            .b(false)
            .build()
    }
    @FragmentScope
    @Provides
    fun  provideCameraConfig(): ISCameraConfig {

        // With needCrop false the camera result is handed back without a crop step.
        return    ISCameraConfig.Builder()
            .needCrop(false)
            .build();
    }
    @FragmentScope
    @Provides
    fun  provideAppConfig(): AppConfig {

        return    AppConfig()
    }
}

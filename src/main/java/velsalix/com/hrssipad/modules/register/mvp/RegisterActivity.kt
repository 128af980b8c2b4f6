/*
 * Shows the registration web page in webView and answers requests from it. Each URL reported to
 * onUrlChanged is decoded into a BaseFormJsEntity, and its methodName picks the action. A success
 * request hands the reported type back to the caller and closes the screen. A location request
 * starts the AMap client, and onLocationChanged answers the page with a JavaScript call carrying
 * the position. locationClient and callbackName are the state shared between the page handler and
 * the location callback.
 */
package velsalix.com.hrssipad.modules.register.mvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.internal.LinkedTreeMap
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.di.register.DaggerRegisterComponent
import velsalix.com.hrssipad.di.register.RegisterModule
import velsalix.com.hrssipad.model.entity.BaseFormJsEntity
import velsalix.com.hrssipad.model.entity.LocationEntity
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.PageCallback

class RegisterActivity : BaseActivity2<RegisterPresenter>(), IRegisterView, PageCallback,
        AMapLocationListener {

    /**
     * This stays null unless both checks in initLocation pass. Every use goes through ?., so
     * without it location requests from the page get no answer.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Holds the page callback from the latest appGetGaoDeLocation request. A newer request
     * overwrites it before a fix arrives, so only that one is answered.
     */
    private var callbackName: String? = null

    private fun initLocation() {
        // Both checks must pass: the stored value must be exactly 1 and showArrowDialog() must
        // return true. A stored 0, for example, leaves locationClient null.
        if (SpUtils.getInstance().arrowAppAgreement == 1) {
            if (SpUtils.getInstance().showArrowDialog()) {
                locationClient = AMapLocationClient(this)
                val locationOption = AMapLocationClientOption()
                locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                // Uses high-accuracy mode with 2000 ms between fixes, and the client keeps
                // reporting until stopLocation is called.
                locationOption.interval = 2000
                locationClient?.setLocationOption(locationOption)
            }

        }
    }

    override fun a(appComponent: com.jess.arms.a.a.a) {
        DaggerRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setRegisterModule(RegisterModule(this))
                .build()
                .inject(this)
    }

    override fun b(savedInstanceState: Bundle?) {
        webView.bindActivity(this)
        webView.loadUrl("https://app.example/#/register")
        initLocation()
    }

    override fun c(savedInstanceState: Bundle?): Int {
        prepareContentView()
        return R.layout.activity_webview_register
    }

    override fun a(savedInstanceState: Bundle?) {
        // ?. makes this a no-op whenever locationClient has not been created.
        locationClient?.setLocationListener(this)
        webView.setOnJsCallListener(this)
    }


    override fun d(message: String) {
        com.jess.arms.e.b.b(message)
    }

    override fun a(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun r() {
        finish()
    }


    override fun s() {

    }

    override fun k(msg: String) {

    }

    override fun onUrlChanged(url: String?) {
        // Every reported URL is decoded. parameters must be a LinkedTreeMap, or the cast throws,
        // even for method names that never read it.
        val entity = com.jess.arms.e.d_2.a(url, BaseFormJsEntity::class.java)
        val parameters = entity.parameters as LinkedTreeMap<*, *>
        when (entity.methodName) {
            "registerSuccessCallback" -> {
                // Calling toString on a missing key yields the string "null", and that string is
                // still returned as the type.
                val type = parameters["type"].toString()
                com.jess.arms.e.j_2.a("REGISTER_SUCCESS_CALLBACK type===>$type")
                val intent = Intent()
                intent.putExtra("type",type)
                // RESULT_OK and the "type" extra go back to the activity that launched this one
                // through start().
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
            "appGetGaoDeLocation" -> {
                // The callback is stored before starting, because onLocationChanged reads it on
                // the first successful fix. Any other methodName falls through with no action.
                callbackName = entity.callBack
                locationClient?.startLocation()
            }
        }
    }

    override fun onPageDone(url: String?) {
    }

    override fun onPageStart(url: String?) {
    }

    override fun onLocationChanged(loc: AMapLocation?) {
        loc?.let {
            // Only error code 0 is sent to the page. Any other code is logged while updates keep
            // running every 2000 ms, so the page waits for a later good fix.
            if (loc.errorCode == 0) {
                val locationType = it.locationType//获取当前定位结果来源，如网络定位结果，详见定位类型表
                val lat = it.latitude //获取纬度
                val lon = it.longitude //获取经度
                val address = it.address//获取地址信息
                val city = it.city//城市信息
                val province = it.province //省信息
                // Builds the call from callbackName and the serialized LocationEntity through
                // JsCallUtils.buildJsCall and loads it into the page.
                webView!!.loadUrl(JsCallUtils.buildJsCall(callbackName, com.jess.arms.e.d_2.a(LocationEntity(lat,lon,address,city,province))))
                j.a.a.a("lat===$lat----longitude===$lon")
                // Stopping after the first good fix gives one answer per request.
                locationClient?.stopLocation()
            } else {
                j.a.a.b("location Error, ErrCode:${loc.errorCode}, errInfo:${loc.errorInfo}")
            }
        }

    }

    override fun onDestroy() {
        // Stops updates, then releases the client, all before super.onDestroy(). Both calls are
        // skipped when the client was never created.
        locationClient?.stopLocation()
        //销毁定位客户端,同时销毁本地定位服务。
        locationClient?.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Launches for a result, so the caller gets requestCode back together with the "type"
         * extra on registerSuccessCallback.
         */
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, RegisterActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

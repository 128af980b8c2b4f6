/*
 * Connects a web page shown in MzWebView to native features. The page requests work by changing
 * its URL. onUrlChanged parses each URL into a method name, a callback name and parameters, and
 * handles RFID, scanning, theme and tab-colour calls itself. It then hands every URL to
 * MzJsCallBackImpl. Results go back to the page by loading script-call URLs built by JsCallUtils.
 * The callBack and params fields hold the latest call for later use, such as the scan result in
 * onActivityResult. Several methods assume an order: createView must set webView before initData
 * builds jsCallBack. EventBus subscribers react to app-wide tags.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.c.j_2
import com.jess.arms.util.b
import com.jess.arms.util.d_2
import com.jess.arms.util.i_2
import com.jess.arms.util.k
import com.jess.arms.util.p
import com.jess.arms.widget.ProgresDialog
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity
import com.mzkc.lib_udf.entity.TagInfo
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import com.jess.arms.http.imageloader.ImageLoader
import java.util.Timer
import javax.inject.Inject
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.app.BasePresenterActivity
import velsalix.com.hrssipad.config.AppConfig
import velsalix.com.hrssipad.di.mzweb.component.MzWebComponentImpl
import velsalix.com.hrssipad.di.mzweb.component.MzWebModule
import velsalix.com.hrssipad.di.mzweb.receiver.MzJsCallBackImpl
import velsalix.com.hrssipad.model.entity.BaseFormJsEntity
import velsalix.com.hrssipad.model.entity.EventPermissionEvent
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.model.params.MainTabParams
import velsalix.com.hrssipad.modules.blescale.common.UiUtils
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebPresenter
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebView2
import velsalix.com.hrssipad.modules.workbench.mvp.ui.activity.BacklogScanActivity
import velsalix.com.hrssipad.rfid.RfidReader
import velsalix.com.hrssipad.utils.getString
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView
import velsalix.com.hrssipad.widget.webview.PageCallback
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Presenter callbacks arrive through MzWebView2, page start, finish and URL events through
 * PageCallback, and the camera setup through CameraXConfig.Provider.
 */
class MzWebFragment : BasePresenterActivity<MzWebPresenter>() ,MzWebView2,PageCallback,CameraXConfig.Provider {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var cameraConfig: ISCameraConfig

    @Inject
    lateinit var listConfig: ISListConfig

    @Inject
    lateinit var progressDialog: ProgresDialog

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var paramsMap: HashMap<String, Any>

    @Inject
    lateinit var rxPermissions: RxPermissions

    /**
     * Its key receiver is registered in onStart and unregistered in onStop. The page's
     * scanRfidStart and scanRfidEnd calls also register and unregister it.
     */
    @Inject
    lateinit var rfidManager: RfidReader

    lateinit var dispatcher: f.d.a.b

    /**
     * Built in initData. onActivityResult, onPause, onResume and onDestroy all use it, and Kotlin
     * throws if a lateinit is read before initData has run.
     */
    private lateinit var jsCallBack: MzJsCallBackImpl

    /**
     * Replaced on every parsed call. Gson turns JSON objects into LinkedTreeMap, which is why the
     * cast in onUrlChanged works for object parameters.
     */
    private lateinit var params: LinkedTreeMap<String, Any>

    /**
     * Stays null until createView finds the view in the inflated layout.
     */
    private var webView: MzWebView? = null


    /**
     * Cleared by the first onPageDone. Until then, the MenusFragmentWebView event also loads the
     * home transfer page.
     */
    private var loadHomeOnStart = true
    /**
     * Callback name from the most recent page call. A scan result uses whatever value is here when
     * it returns, so a newer call made during the scan replaces it.
     */
    private var callBack = ""


    /**
     * Cancelled in onDestroy.
     */
    private val timer = Timer()

    private var locationClient: AMapLocationClient? = null
    /**
     * 高德定位
     */
    private fun initLocationClient() {
        // The client is built only when both SpUtils checks pass; otherwise locationClient stays
        // null and later safe calls on it do nothing.
        if (SpUtils.getInstance().arrowAppAgreement == 1 && SpUtils.getInstance().showArrowDialog()) {
            locationClient = AMapLocationClient(context)

            val clientOption = AMapLocationClientOption()
            clientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // The interval is in milliseconds, so fixes come every 2 seconds in high-accuracy
            // mode.
            clientOption.interval = 2000
            locationClient?.setLocationOption(clientOption)
        }
    }


    private fun initWebView(savedInstanceState: Bundle?) {
        // The cast throws if activity2 is not a BaseActivity2. The activity is given the web view
        // before the listener is set and the view is attached.
        val webActivity = activity2 as BaseActivity2<*>
        webActivity.setWebView(webView)
        webView?.setOnJsCallListener(this)
        webView?.attachActivity(webActivity, false)
    }
    /** The page has loaded: online, the refresh button goes. */
    fun onH5LoadSuccess() {
        if (k.a(application)) {
            hideFab()
        }
    }

    @SuppressLint("RestrictedApi")
    fun hideFab(){
        p.a {
            // The view must exist when the posted block runs, or the non-null assertion throws.
            val fabutton =this@MzWebFragment.view!!.findViewById<FloatingActionButton>(R.id.fabutton)
            fabutton.visibility = View.GONE
        }
    }

    @Subscriber(tag = "appGetMzWebViewUrl")
    fun appGetMzWebViewUrl(isResume:Boolean){
        // A null web view or URL becomes the string "null", which never contains "/home", so
        // nothing is posted.
        if (webView?.url.toString().contains("/home")) {
            i_2.a("SJZ", "appGetMzWebViewUrl:"+isResume)
            j_2.a().a(true, "showBottom")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Needs createView to have run first, because webView is asserted non-null here.
        jsCallBack = MzJsCallBackImpl(this, mPresenter, webView!!)

        //初始化定位配置
            initLocationClient()
        initWebView(savedInstanceState)
    }

    override fun showMessage(message: String) {
        b.a(message)
    }

    override fun showTip(cbName: String?, cbParams: String?) {
        // Sends cbParams to the page function named cbName.
        webView!!.loadUrl(JsCallUtils.buildJsCall(cbName, cbParams))
    }

    override fun onPageStart(url: String?) {
        setLoadingVisible(true)
    }

    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    override fun onUrlChanged(url: String?) {
        i_2.a("SJZ", "MzWebFragment doJsCall:$url")
        // callBack and params are stored before the method is matched, so each branch and the
        // later scan result see this call's values.
        val entity = d_2.a(url, BaseFormJsEntity::class.java)
        callBack = entity.callBack
        // The cast fails if parameters is not a JSON object.
        params = entity.parameters as LinkedTreeMap<String, Any>
        // Only the native-side methods are matched here. Other names fall through to the dispatch
        // at the end.
        when (entity.methodName) {
            "scanRfidStart" -> {//扫描RFID
                context?.let { rfidManager.registerKeyReceiver(it) }
                rfidManager.startReading()
            }
            "scanRfidEnd" -> {//停止RFID
                rfidManager.stopReading()
                context?.let { rfidManager.unregisterKeyReceiver(it) }
            }
            "scanRfidEnable"->{
               // The page's flag is passed straight to setPaused, so true means paused as far as
               // the reader is concerned.
               var enable= params["enable"] as Boolean
                rfidManager.setPaused(enable)
            }
            "appActivityTheme" -> {
                // A missing color posts an empty string.
                j_2.a().a(params["color"] as String? ?: "", "appMainActivityTheme")
            }
            "appSetStatusBar" -> {
                // The color is posted only when the page sends one, so a status-bar call alone
                // leaves the theme colour as it was.
                j_2.a().a(params["setStatusBar"] as Boolean, "newSetMainStatusBar")
                if (params.containsKey("color")) {
                    j_2.a().a(params["color"] as String, "appMainActivityTheme")
                }
            }
            //app统一扫码，结果在onActivityResult中以请求码23处理
            "appScan" -> {
                val intent = Intent(application, BacklogScanActivity::class.java)
                // Request code 23 is the one onActivityResult routes to the presenter.
                startActivityForResult(intent, 23)
            }
            "hideKeyboard"->{//关闭键盘
                activity?.let { UiUtils.hideKeyboard(it, it.window?.decorView) }
            }
            "appMainBottomTabColor"->{
                //选中字体颜色
                var item1 = params.getString("main_tab_selected_text_color", "#264AFF")
                //默认字体颜色
                var item2 = params.getString("main_tab_default_text_color", "#0A1B33")
                var item3 = params.getString("main_tab_selected_text_color", "#264AFF")
                // A key the page leaves out gets the default shown, for example "#0A1B33" for the
                // default text colour.
                var tabParams=MainTabParams(item1,item2,item3)
                EventBus.getDefault().post(tabParams, "updMainTabColor")
            }
        }
        // Every URL is dispatched, including those handled above, so MzJsCallBackImpl sees the
        // same calls.
        jsCallBack.dispatchJsMethod(url)
    }
    fun loadJsUrl(path: String?) {
        webView!!.loadUrl(JsCallUtils.buildJsCallNoArgs(path))
    }

    override fun showToast(message: String?) {
        webView?.loadUrl(JsCallUtils.buildQuotedJsCall(message, ""))
    }

    @Subscriber(tag = "MenusFragmentWebView")
    fun menusFragmentWebView(isResume: Boolean) {
        (activity2 as BaseActivity2<*>).setWebView(webView)
        // After the first onPageDone, this event only re-registers the web view with the activity.
        if (loadHomeOnStart) {
                webView?.loadUrl("https://app.portal.example/#/transferPage?token=" + SpUtils.getInstance().token + "&userType=" + user.userType + "&path=/home")
        }
    }

    override fun getCurrentActivity(): Activity? {
        return activity2
    }

    @Subscriber(tag = "newHomeFragment")
    fun newHomeFragment(result: String){
        // Both branches send appHomeActivated with the result under the key type.
        if(webView?.url.toString().contains("/taskCenter") || webView?.url.toString().contains("/message")){
            val map = HashMap<String, Any>()
            map.put("type", result)
            JsCallUtils.sendMapResultToWeb(webView, "appHomeActivated", map, "")
            map.clear()
        }else{
            val map = HashMap<String, Any>()
            map.put("type", result)
            JsCallUtils.sendMapResultToWeb(webView, "appHomeActivated", map, "")
            map.clear()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Scan results go to the presenter with the stored callback name; every other request code
        // goes to jsCallBack.
        if (requestCode == 23) {
            mPresenter?.handleScanResult(requestCode, resultCode, data, callBack, webView)
        } else {
            jsCallBack.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The JS bridge is released before the web view it wraps is destroyed.
        jsCallBack.release()
        timer.cancel()
        // History is cleared before destroy, while the view is still usable.
        webView?.apply {
            clearHistory()
            destroy()
        }

        super.onDestroy()

    }

    override fun onDestroyView() {


        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        jsCallBack.onPause()
    }
    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        // The refresh button is shown again under the reverse of the check in onH5LoadSuccess.
        if(!k.a(this.application)){
            val fabutton =this@MzWebFragment.view!!.findViewById<FloatingActionButton>(R.id.fabutton)
            fabutton.visibility = View.VISIBLE
        }
        jsCallBack.onResume()
        // When resuming on the home route, the bottom bar is requested under a separate tag from
        // the one in appGetMzWebViewUrl.
        if (webView?.url.toString().contains("/home")) {
            j_2.a().a(true, "onResumeShowBottom")
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so hardware key events reach the reader only while this screen is
        // started.
        context?.let { rfidManager.registerKeyReceiver(it) }
    }

    override fun onStop() {
        super.onStop()
        // The bridge is paused here as well as in onPause.
        jsCallBack.onPause()
        context?.let { rfidManager.unregisterKeyReceiver(it) }
    }

    override fun onPageDone(url: String?) {
        // Resetting the throttle lets the refresh button work at once after a page finishes.
        lastClickTime = 0
        setLoadingVisible(false)
        loadHomeOnStart = false
        // A main page opened as a popup hides the bottom bar; a null URL skips the check.
        if (null != url && url.contains("mainPage") && url.contains("popup")) {
            j_2.a().a(false, "showBottom")
        }
        hideFab()
    }
    @Subscriber(tag = "jpushEvent")
    fun receiverCode(data: UserEntity) {
        i_2.a("SJZ", "执行刷新===>："+data)
        // Calls the page's refresh function with no arguments.
        loadJsUrl("refresh")
    }
    @Subscriber(tag = "permission_data")
    fun reqPermission(permissionData: EventPermissionEvent) {
        mPresenter?.handlePermissionEvent(permissionData)
    }
    override fun showLoading(msg: String) {

    }

    fun dismissProgress() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun hideLoading() {

    }
    /**
     * 同步维保离线数据
     */
    @Subscriber(tag = "saveMaintenanceOfflineData")
    fun saveMaintenanceOffline(orderId: String) {
        mPresenter?.updateUpkeepOrderStatus(orderId)
    }


    override fun closeScreen() {

    }

    override fun initFragment() {

    }

    override fun showOfflineData(data: OfflineInspectDataEntity) {
        TODO("Not yet implemented")
    }

    @Subscriber(tag = "appRefreshBacklog")
    fun onRefreshEvent(isRefresh: Boolean) {

    }

    override fun injectDependencies(appComponent: com.jess.arms.a.a.a) {
        // Builds the component with a module bound to this screen and fills every @Inject field,
        // so no injected field may be read before this runs.
        MzWebComponentImpl.builder()
            .setAppComponent(appComponent)
            .mzWebModule(MzWebModule(this))
            .build()
            .inject(this)
    }

    private fun setLoadingVisible(show: Boolean) {
        // The view is null outside the view lifecycle, so page callbacks that arrive after
        // onDestroyView are ignored here.
        this@MzWebFragment.view?.findViewById<View>(R.id.include_loading)?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }
    override fun launchActivity(intent: Intent) {
        b.a(intent)
    }


    override fun showDialog(url: String?, cbName: String?) {
        i_2.a("SJZ", "resUpload:$url")
        webView!!.loadUrl(JsCallUtils.buildJsCall(cbName,url))
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here; the caller attaches it.
        val view = inflater.inflate(R.layout.activity_mzweb, container, false)
        webView = view.findViewById<MzWebView>(R.id.mz_web)
        return view
    }


    var lastClickTime: Long = 0
    override fun initViews(savedInstanceState: Bundle?) {
        this@MzWebFragment.view!!.findViewById<FloatingActionButton>(R.id.fabutton).setOnClickListener {
            // With a 3000 ms window, a click at 0 ms refreshes, one at 2500 ms shows the wait
            // message, and one at 3500 ms refreshes again.
            if (System.currentTimeMillis() - lastClickTime > 3000) {
                webView?.refresh()
                lastClickTime = System.currentTimeMillis()
            } else {
                showMessage("正在加载中，请稍后再试")
            }

        }
        rfidManager.setCallback(object : RfidReader.Callback {
            override fun onScanStatusChanged(startRunning: Int) {
                val map = HashMap<String,Any>()
                map.put("status",startRunning)
                // The page receives the reader's status code under the key status.
                var json = JsCallUtils.buildMapQuotedJsCall("changeDeviceScanStaus", map)
                com.jess.arms.e.j_2.a("changeDeviceScanStaus===>$json")
                webView?.loadUrl(json)
            }
            override fun onTagsRead(tags: List<TagInfo>) {
                // The tags are sent to the page as a JSON array.
                var json = JsCallUtils.buildJsCallWithObject("getRFIDList", tags)
                com.jess.arms.e.j_2.a("rfidList===>$json")
                webView?.loadUrl(json)
            }

        })


    }

    companion object {
        /**
         * Takes no arguments; all setup happens through injection and the lifecycle methods.
         */
        fun create(): MzWebFragment {
            return MzWebFragment()
        }
    }

    override fun showMessage(callBack: String?, unSyncDataNum: String?) {
        // The count is quoted inside a single-quoted object, so "5" becomes {'cacheSize':'5'}.
        webView!!.loadUrl(JsCallUtils.buildQuotedJsCall(callBack,"{'cacheSize':'"+unSyncDataNum+"'}"))
    }

}

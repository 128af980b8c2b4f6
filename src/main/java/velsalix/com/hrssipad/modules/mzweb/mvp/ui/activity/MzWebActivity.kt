/*
 * Hosts a web page in a WebView and connects it to native features. Page calls reach onUrlChanged
 * as JSON carrying a methodName and parameters. Some names are handled here: status bar colour,
 * RFID scanning, the keyboard, logout, offline inspection caching, and tab colours posted over
 * EventBus. Every call then goes on to MzJsCallBackImpl. Results return to the page as strings
 * built by JsCallUtils and loaded into the WebView. NFC foreground dispatch is switched on in
 * onResume and off in onPause, and onDestroy releases RFID, the callback helper and the WebView.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.gson.internal.LinkedTreeMap
import com.mzkc.lib_udf.entity.TagInfo
import com.jaeger.library.StatusBarUtil
import com.jess.arms.util.d_2
import com.jess.arms.util.i_2
import com.jess.arms.util.j_2
import com.jess.arms.widget.ProgresDialog
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity
import com.mz.offlinecache.utils.InspectionDbUtils
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.config.AppConfig
import velsalix.com.hrssipad.di.mzweb.component.MzWebComponentImpl
import velsalix.com.hrssipad.di.mzweb.component.MzWebModule
import velsalix.com.hrssipad.di.mzweb.receiver.MzJsCallBackImpl
import velsalix.com.hrssipad.model.entity.BaseFormJsEntity
import velsalix.com.hrssipad.model.params.MainTabParams
import velsalix.com.hrssipad.modules.blescale.common.UiUtils
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebPresenter
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebView2
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivity
import velsalix.com.hrssipad.rfid.RfidReader
import velsalix.com.hrssipad.utils.NfcUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.getString
import velsalix.com.hrssipad.widget.webview.PageCallback
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_mz_web.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class MzWebActivity : BaseActivity2<MzWebPresenter>(), MzWebView2, PageCallback, RfidReader.Callback {

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var appHelper: AppConfig
    @Inject
    lateinit var mProgresDialog: ProgresDialog

    @Inject
    lateinit var rfidManager: RfidReader

    /**
     * Created in initData; onUrlChanged, onActivityResult and onDestroy all use it, so none of
     * them may run before initData has.
     */
    private lateinit var mMzJsCallBackImpl: MzJsCallBackImpl

    /**
     * True between a page's scanRfidStart and scanRfidEnd, so onDestroy stops reading and
     * unregisters the key receiver only when a scan is still running.
     */
    private var rfidReading = false

    // 第一次加载起始页的地址
    private fun loadStartUrl() {
        // The extra is set by start(); substring(1) drops its first character, so "/detail?id=5"
        // from buildUrl loads ".../#/detail?id=5", and a missing or empty extra loads the policy
        // page instead.
        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            mWebView.loadUrl("https://app.service.example/#/" + url.substring(1,url.length))
        } else {
            mWebView.loadUrl("https://www.service.example/ftp/file/servicepolicy.html")
        }

    }

    private fun initWebView(savedInstanceState: Bundle?) {
        mWebView.setPageCallback(this)

        // loadStartUrl runs right after this, so its URL is the one requested last.
        mWebView.loadUrl("file:///android_asset/initPage.html")
        loadStartUrl()

    }

    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        MzWebComponentImpl.builder()
                .setAppComponent(appComponent)
                .mzWebModule(MzWebModule(this))
                .build()
                .inject(this)

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mz_web
    }


    override fun initData(savedInstanceState: Bundle?) {
        j_2.b("mz-webview")
        // Permissions are requested only when the stored agreement flag is 1 and showArrowDialog
        // returns true; initLocationClient applies the same test.
        if (SpUtils.getInstance().arrowAppAgreement == 1&&SpUtils.getInstance().showArrowDialog()) {
            mPresenter!!.requestPermissions()
        }
        mMzJsCallBackImpl = MzJsCallBackImpl(this, mPresenter, mWebView)
        initWebView(savedInstanceState)
        // 初始化位置服务
        initLocationClient()
        /**
         * 隐藏键盘
         */
        hide_keyborad.setOnClickListener {
            UiUtils.hideKeyboard(this, window.decorView)
        }
    }

    private fun initLocationClient() {
        if (SpUtils.getInstance().arrowAppAgreement == 1 && SpUtils.getInstance().showArrowDialog()) {
            // Without the agreement no client is created, and the safe calls below then do
            // nothing.
            mPresenter?.setLocationClient(AMapLocationClient(this))
            val option = AMapLocationClientOption()
            // hight 模式 减少功耗的话可以换成 Battery_Saving
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // The interval is in milliseconds, so a location fix is requested every 2 seconds.
            option.interval = 2000
            mPresenter?.getLocationClient()?.setLocationOption(option)
        }
    }

    override fun onUrlChanged(data: String?) {
        i_2.a("SJZ", "MzWebActivity doJsCall:$data")
        val entity = d_2.a(data, BaseFormJsEntity::class.java)
        // The cast throws ClassCastException when parameters is not a LinkedTreeMap; mParams is
        // replaced on every page call.
        mParams = entity.parameters as LinkedTreeMap<*, *>
        val methodName = entity.methodName
        // Names not listed here fall through, and the call is still dispatched at the end either
        // way.
        when (methodName) {
            "appActivityTheme" -> {
                onAppActivityTheme(mParams["color"] as String?)
            }
            "scanRfidEnable" -> {
                // The cast throws if "enable" is missing or not a Boolean; the value is passed to
                // setPaused unchanged.
                val boolean = mParams["enable"]as Boolean
                rfidManager.setPaused(boolean)
            }
            "scanRfidStart" -> {
                // The callback and key receiver are set before startReading so that reads reach
                // onTagsRead and onScanStatusChanged.
                rfidManager.setCallback(this)
                rfidManager.registerKeyReceiver(this)
                rfidManager.startReading()
                rfidReading = true
            }
            "scanRfidEnd" -> {
                rfidManager.stopReading()
                rfidManager.unregisterKeyReceiver(this)
                rfidReading = false
            }
            "appSetStatusBar" -> {
                // "setStatusBar" must be present as a Boolean; an optional "color" is applied
                // after the status bar mode.
                applyStatusBar(mParams["setStatusBar"] as Boolean)
                if(mParams.containsKey("color")){
                    onAppActivityTheme(mParams["color"] as String)
                }
            }
            "hideKeyboard"->{
                j_2.a("调用了隐藏键盘")
                UiUtils.hideKeyboard(this, window.decorView)
            }
            "appLogout"->{
                mPresenter?.logout()
            }
            "offlineInspectData"->{
                mPresenter?.cacheOfflineInspectData(mParams)
            }
            "appMainBottomTabColor"->{
                val tab1 = mParams.getString("main_tab_selected_text_color","#264AFF")
                val tab2 = mParams.getString("main_tab_default_text_color","#0A1B33")
                val tab3 = mParams.getString("main_tab_selected_text_color","#264AFF")
                // Subscribers tagged "updMainTabColor" receive the three colours in this order.
                val mainTabParams = MainTabParams(tab1,tab2,tab3)
                EventBus
                        .getDefault()
                        .post(mainTabParams, "updMainTabColor")
            }
        }
        // Every page call, including those handled above, is passed on to the helper after the
        // switch.
        mMzJsCallBackImpl.dispatchJsMethod(data)
    }

    override fun onPageStart(data: String?) {
        i_2.a("SJZ", "MzWebActivity pageStarted:$data")
    }

    override fun showToast(data: String?) {
        // data is used as the page function name, with an empty argument.
        mWebView.loadUrl(JsCallUtils.buildQuotedJsCall(data, ""))
    }

    fun callbackToJs(data: String?, method: String?) {
        mWebView!!.loadUrl(JsCallUtils.buildJsCall(method, data))
    }

    fun callJsMethod(method: String?, data: String?) {
        mWebView!!.loadUrl(JsCallUtils.buildJsCall(method, data))
    }

    override fun showMessage(message: String) {
        if (message.isNotEmpty()) {
            com.jess.arms.e.b.a(message)
        }
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun requireActivity(): Activity {
        return this
    }

    override fun finish() {
        (window.decorView as ViewGroup).removeAllViews()
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mMzJsCallBackImpl.onActivityResult(requestCode, resultCode, data)
    }

    fun showError(msg: String) {
    }

    override fun killMyself() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Mirrors scanRfidEnd, so a scan left running by the page is stopped before the activity
        // goes away.
        if (rfidReading) {
            rfidManager.stopReading()
            rfidManager.unregisterKeyReceiver(this)
            rfidReading = false
        }
        mMzJsCallBackImpl.release()
        // The WebView is destroyed after the helper is released and before super.onDestroy.
        mWebView?.let {
            it.clearHistory()
            it.destroy()
        }
        super.onDestroy()
    }

    @Subscriber(tag = "appToBacklog")
    fun onToBacklogEvent(data: Boolean) {
        j_2.a(TAG, "调用了 APP_TO_BACKLOG")
        killMyself()
    }



    @Subscriber(tag = "gdOfflineSaveData")
    fun onGdOfflineSaveData(data:Boolean){
        // Opens the offline cache screen, then closes this one.
        launchActivity(Intent(this,NewOfflineCacheActivity::class.java))
        finish()
    }

    override fun onNewIntent(intent: Intent){
        super.onNewIntent(intent)
        // Tags arrive here through the foreground dispatch enabled in onResume; the id is reposted
        // to subscribers tagged "nfcGetId".
        val nfcId = NfcUtils.readNFCId(intent)
        j_2.a(TAG, "nfc_id===>$nfcId")
        EventBus.getDefault().post(nfcId,"nfcGetId")
    }

    override fun onPause() {
        super.onPause()
        NfcUtils.mNfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        // NfcUtils is constructed on every resume before its static adapter, pending intent,
        // filters and tech list are read; a null adapter skips dispatch.
        NfcUtils(this)
        NfcUtils.mNfcAdapter?.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList)
    }

    override fun onPageDone(data: String?) {
        i_2.a("SJZ", "MzWebActivity pageFinished:$data")
    }

    override fun initJsCallListener(savedInstanceState: Bundle?) {
        mWebView.setOnJsCallListener(this)
    }

    override fun showMessage(tip: String?, data: String?) {
        // data is concatenated without escaping, so "12MB" gives {'cacheSize':'12MB'} as the
        // argument to the page function named tip.
        mWebView.loadUrl(JsCallUtils.buildQuotedJsCall(tip, "{'cacheSize':'"+data+"'}"))
    }

    override fun showLoading() {
        mProgresDialog.setText("上传中...")
        mProgresDialog.show()
    }

    override fun hideLoading() {
        // Dismisses only a visible dialog, so extra hideLoading calls do nothing.
        if(mProgresDialog.isShowing){
            mProgresDialog.dismiss()
        }
    }

    override fun showOfflineData(data: OfflineInspectDataEntity) {
        // 清除数据库中已有数据
        val id = data.inspectionOrder.id
        // The order's existing rows are deleted first, so saving replaces the cached copy rather
        // than adding a second one.
        InspectionDbUtils.deleteOrderData(id)
        // 保存数据库
        InspectionDbUtils.saveOfflineInspectData(data)
        // The page is told "Y" and the order is unlocked only after the save has run.
        val jsCall = JsCallUtils.buildJsCall("appOfflineInspectData", "Y")
        j_2.a("saveInspectDatas===>$jsCall")
        mWebView!!.loadUrl(jsCall)
        mPresenter?.unlockOfflineOrder(id)

    }


    override fun showTip(cbName: String?, cbParams: String?) {
        mWebView.loadUrl(JsCallUtils.buildJsCall(cbName, cbParams))
    }

    /** An upload or download result (JSON text) to the page function cbName. */
    override fun showDialog(url: String?, cbName: String?) {
        mWebView.loadUrl(JsCallUtils.buildJsCall(cbName, url))
    }

    /** The RFID reader started or stopped: the page gets {status}. */
    override fun onScanStatusChanged(mode: Int) {
        // mode is sent to the page as the "status" field.
        val map = hashMapOf<String, Any>("status" to mode)
        mWebView.loadUrl(JsCallUtils.buildMapQuotedJsCall("changeDeviceScanStaus", map))
    }

    /** Tags the RFID reader read: the page gets them as a JSON array. */
    override fun onTagsRead(list: List<TagInfo>) {
        mWebView.loadUrl(JsCallUtils.buildJsCallWithObject("getRFIDList", list))
    }

    private fun onAppActivityTheme(color: String?) {
        runOnUiThread {
            // A null or empty colour resets to main_color; otherwise parseColor throws
            // IllegalArgumentException on text it cannot parse. The change is posted to the UI
            // thread.
            if (color.isNullOrEmpty()) {
                window.statusBarColor = resources.getColor(R.color.main_color)
            } else {
                window.statusBarColor = Color.parseColor(color)
            }
        }
    }

    private fun applyStatusBar(setStatusBarTranslucent : Boolean) {
        i_2.a("SJZ", "setStatusBarTranslucent:$setStatusBarTranslucent")
        // false makes the status bar transparent through StatusBarUtil; true paints it with
        // main_color.
        if (!setStatusBarTranslucent) {
            StatusBarUtil.b(this,Color.TRANSPARENT , null)
            StatusBarUtil.b(this)
        } else {
            setStatusBarColor(this, resources.getColor(R.color.main_color))
        }
    }

    companion object {
        // 把 path 和非空参数拼成带查询串的地址
        fun buildUrl(path: String, params: Map<String, Any?>): String {
            // i counts the values appended, so only the first gets "?". For example, id=5,
            // name="", t=null, k="x" gives "/detail?id=5&k=x". Values are not URL-encoded.
            var finalUrl = "/$path"
            var i = 0
            for ((key, value) in params) {
                if (value == null || (value is String && TextUtils.isEmpty(value))) {
                    continue
                }
                if (i == 0) {
                    finalUrl += "?" + key + "=" + value
                } else {
                    finalUrl += "&" + key + "=" + value
                }
                i++
            }
            return finalUrl
        }


        // 打开 MzWebActivity 并传入 url
        fun start(mContext: Context, url: String) {
            // The url extra is read back by loadStartUrl once the activity starts.
            val intent = Intent(mContext, MzWebActivity::class.java)
            intent.putExtra("url", url)
            com.jess.arms.e.b.a(intent)
        }
    }

    /**
     * Assigned at the top of each onUrlChanged; reading it before the first page call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParams: LinkedTreeMap<*, *>



}

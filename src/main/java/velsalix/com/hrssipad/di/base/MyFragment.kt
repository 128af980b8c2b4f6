/*
 * Hosts an MzWebView page for the "mine" section and acts as the presenter's view for cache
 * clearing and uploads. onCreateView2 captures the web view, initData binds it to the host
 * activity, and the "MyFragmentWebView" event loads the page until the first onPageDone clears
 * firstLoad. Calls from the page arrive through onUrlChanged, which stores callBack and params.
 * onActivityResult later reuses those values for uploads, so a page call has to come before any
 * picker result. Presenter results come back through onLoadResult and showCacheSize, which drive
 * the chain of cache and low-network dialogs set up in initViews.
 */
package velsalix.com.hrssipad.di.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.c.j_2
import com.jess.arms.di.component.AppComponent
import com.jess.arms.util.k
import com.jess.arms.widget.CommonDialog
import com.jess.arms.widget.IconFontView
import com.jess.arms.widget.ProgresDialog
import com.luck.picture.lib.PictureSelector
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import java.util.Timer
import javax.inject.Inject
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.app.BasePresenterActivity
import velsalix.com.hrssipad.di.component.MyComponentImpl
import velsalix.com.hrssipad.di.module.ClearCacheModule
import velsalix.com.hrssipad.di.contract.MyFragmentView
import velsalix.com.hrssipad.model.entity.BaseFormJsEntity
import velsalix.com.hrssipad.modules.blescale.common.UiUtils
import velsalix.com.hrssipad.modules.my.mvp.presenter.MyPresenter
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.SettingActivity
import velsalix.com.hrssipad.utils.LocationUtils
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView
import velsalix.com.hrssipad.widget.webview.PageCallback
import org.simple.eventbus.Subscriber

/**
 * Takes presenter callbacks through MyFragmentView and page events through PageCallback;
 * initWebView registers it as the web view's listener.
 */
class MyFragment : BasePresenterActivity<MyPresenter>(), MyFragmentView,PageCallback {
    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2

    /**
     * Context used for the k.a checks, for building intents and for the LocationUtils singleton.
     */
    @Inject
    lateinit var application: Application


    /**
     * Opened when the cache dialog is confirmed and checkUpdate starts; closed in onLoadResult or
     * when the low-network dialog is cancelled.
     */
    @Inject
    lateinit var progressDialog: ProgresDialog
    /**
     * Opened by the "myClearCache" event; a successful onLoadResult closes it.
     */
    @Inject
    lateinit var cleanCacheDialog: CommonDialog
    /**
     * Opened when k.a(application) is false at confirm time, or when onLoadResult reports failure.
     */
    @Inject
    lateinit var lowNetDialog: CommonDialog

    /**
     * Null until onCreateView2 finds it, so the ?. calls skip any load made before the view
     * exists.
     */
    private var webView:MzWebView?=null
    @Inject
    lateinit var imageSelectConfig: ISListConfig
    /**
     * Parameter map of the most recent page call, assigned only in onUrlChanged and read by both
     * upload paths in onActivityResult.
     */
    private lateinit var params:LinkedTreeMap<*, *>
    /**
     * Last non-null message from onLoadResult; the low-network dialog's confirm handler does
     * nothing when it is exactly "0".
     */
    var netState = ""
    private var uploadTag = ""
    /**
     * Stays true until any page reports done, and gates the one-time page load in
     * myFragmentWebView.
     */
    private var firstLoad = true
    private val timer = Timer()


    /**
     * Shows the reload button when k.a(application) is false, hands the web view to the host
     * activity, then loads the page only while firstLoad holds. The Boolean event value is
     * ignored.
     */
    @SuppressLint("RestrictedApi")
    @Subscriber(tag = "MyFragmentWebView")
    fun myFragmentWebView(event:Boolean){
            // Offer the reload button while there is no network
            if (!k.a(application)) {
                val btn = requireView().findViewById<FloatingActionButton>(R.id.fabutton)
                btn.visibility = View.VISIBLE
            }
        (attachedActivity as BaseActivity2<*>).setWebView(webView)
        if (firstLoad)
            // The stored token and the user's type go in the query string, and path selects the
            // mine route of the page.
            webView?.loadUrl("https://portal.example/#/transferPage?token=${SpUtils.getInstance().getToken()}&userType=${getUser().userType}&path=/mine")
    }
    /**
     * These request codes let onActivityResult tell the image-selector result (1) from the
     * PictureSelector result (2).
     */
    private val galleryRequestCode = 1
    private val pictureRequestCode = 2
    /**
     * Only opens the confirm dialog; the check and the clearing run from the listeners set in
     * initViews.
     */
    @Subscriber(tag = "myClearCache")
    fun myClearCache(event:Boolean){
        cleanCacheDialog.show()
    }
    /**
     * Callback name from the latest page call, passed with params to the presenter's uploads.
     */
    private var callBack = ""
    /**
     * Acts only on RESULT_OK with non-null data. Request 1 uploads the first path in the
     * selector's "result" list. Request 2 uploads the first PictureSelector item. Both uploads use
     * the callBack and params stored by the last onUrlChanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==Activity.RESULT_OK&&data!=null) {
            if (requestCode== galleryRequestCode) {
                val pathList = data.getStringArrayListExtra("result")
                com.jess.arms.e.j_2.a("MyFragment: data==>$pathList")
                if(pathList!=null){
                    mPresenter?.uploadPicture(pathList[0],false,uploadTag,params,callBack)
                }
            }else if (requestCode== pictureRequestCode){
                val selectList = PictureSelector.obtainMultipleResult(data)
                val result = selectList[0]
                mPresenter?.uploadMedia(result,callBack,params,"")
            }
        }
    }

    @Subscriber(tag = "appLocation")
    fun onAppLoaction(enabled:Boolean){
        if (!enabled){
            LocationUtils.getInstance(application).removeLocation()
        }
    }
    @Subscriber(tag = "appGalleryUpload")
    fun myAppGalleryUpload(event:Boolean){
        // The paths the user picks return to onActivityResult under request code 1.
        ISNav.getInstance().toListActivity(this,imageSelectConfig,galleryRequestCode)
    }

    @Subscriber(tag = "newMyFragment")
    fun newMyFragment(result: String) {
        val map = HashMap<String, String>()
        map["type"] = result
        JsCallUtils.sendMapResultToWeb(view?.findViewById<MzWebView>(R.id.web_view_my), "appMineActivated", map, "")
        map.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling ends the Timer's background thread, so it does not outlive this screen.
        timer.cancel()
    }

    @Subscriber(tag = "refreshUser")
    fun  onEvent(event:Boolean){
        refreshData()
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        if (!k.a(application)) {
            val btn = requireView().findViewById<FloatingActionButton>(R.id.fabutton)
            btn.visibility = View.VISIBLE
        }

    }

    override fun onPageStart(requestCode: String?) {
    }
    @SuppressLint("RestrictedApi")
    override fun onPageDone(requestCode: String?) {
        com.jess.arms.e.i_2.a("SJZ", "MyFragment pageFinished:" + requestCode)
        firstLoad =false
        if (requestCode != null && requestCode.contains("mainPage")) {
            if (k.a(application)) {
                val btn = requireView().findViewById<FloatingActionButton>(R.id.fabutton)
                btn.visibility = View.GONE
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onUrlChanged(requestCode: String?) {
        com.jess.arms.e.i_2.a("SJZ", "MyFragment doJsCall:" + requestCode)
        val baseEntity = com.jess.arms.e.d_2.a(requestCode, BaseFormJsEntity::class.java)
        callBack = baseEntity.callBack
        // parameters has to be a LinkedTreeMap; any other type makes this cast throw before the
        // when runs.
        params = baseEntity.parameters as LinkedTreeMap<*, *>
        // The casts below need the page to send a String for "color" and Booleans for
        // "setStatusBar" and "isShow"; a missing key fails the cast.
        when (baseEntity.methodName) {

            "appActivityTheme"->{
                j_2.a().a(params["color"] as String,"appMainActivityTheme")
            }

            "appSettingActivity"->{
                launchActivity(Intent(application,SettingActivity::class.java))
            }
            "appLoadH5Success"->{
                // Turns the setting icon white once the page reports it loaded; the reload button
                // is hidden only when k.a(application) is true.
                requireView().findViewById<IconFontView>(R.id.my_setting).setTextColor(0XFFFFFFFF.toInt())
                if (k.a(application)) {
                    val btn = requireView().findViewById<FloatingActionButton>(R.id.fabutton)
                    btn.visibility = View.GONE
                }
            }
            "h5InitSuccess"->{
                if (k.a(application)) {
                    val btn = requireView().findViewById<FloatingActionButton>(R.id.fabutton)
                    btn.visibility = View.GONE
                }
            }
            "appSetStatusBar"->{
                j_2.a().a(params["setStatusBar"] as Boolean,"newSetMainStatusBar")
            }
            "hideKeyboard" -> {
                // Nothing happens when no activity is attached.
                getHostActivity()?.let {
                    UiUtils.hideKeyboard(it,it.window?.decorView)
                }
            }
            "appShowBottomView"->{
                // One "isShow" value sets both the setting icon's visibility and the "showBottom"
                // message, so the two stay in step.
                requireView().findViewById<IconFontView>(R.id.my_setting).visibility = (if(params["isShow"] as Boolean) View.VISIBLE else View.GONE)
                com.jess.arms.e.i_2.a("SJZ", "MyFragment doJsCall:" + requestCode)
                j_2.a().a(params["isShow"] as Boolean,"showBottom")
            }
        }
    }

    override fun onShow() {
    }

    override fun onHide() {
    }


    override fun onMessage(msg: String) {
    }
    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    /**
     * Gives the presenter the attached activity, which may be null.
     */
    override fun getHostActivity():Activity? {
        return attachedActivity
    }

    /**
     * Stores a non-null message in netState and closes the progress dialog. Success closes the
     * cache dialog and asks the presenter to clear the cache. Failure opens the low-network dialog
     * and shows the warning string. Example: (false, "0") stores "0", so confirming the
     * low-network dialog afterwards does nothing.
     */
    override fun onLoadResult(success: Boolean, message: String?) {
        if (message != null) {
            netState = message
        }
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        if (success) {
            if (cleanCacheDialog.isShowing){
                cleanCacheDialog.dismiss()
            }
            mPresenter?.clearCache()

        } else {
            progressDialog.dismiss()
            lowNetDialog.show()
            com.jess.arms.e.b.a(ResUtils.getString(R.string.network_not_good_warn))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        MyComponentImpl.builder()
                .setAppComponent(appComponent)
                .setMyModule(ClearCacheModule(this))
                .build().inject(this)
    }

    override fun lazyLoad() {
    }



    override fun onCreateView2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates fragment_my and keeps the web view so that initData can bind it.
        val view = inflater.inflate(R.layout.fragment_my, container, false)
        webView = view.findViewById(R.id.web_view_my)
        return view
    }

    /**
     * Chains the dialogs. Confirming the cache dialog either starts checkUpdate behind the
     * progress dialog or, when k.a(application) is false, opens the low-network dialog. Confirming
     * that dialog clears the cache unless netState is "0"; cancelling it closes the progress
     * dialog. Also wires the reload button to refreshPage and the setting icon to SettingActivity.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        cleanCacheDialog.setOnClickListener(object : CommonDialog.OnClickListener {
            override fun onCancelClick() {
            }

            override fun onConfirmClick(dialog: CommonDialog?) {
                if (k.a(application)) {
                    progressDialog.setText("测速中...").show()
                    mPresenter?.checkUpdate()
                } else {
                    lowNetDialog.show()
                    com.jess.arms.e.b.a(ResUtils.getString(R.string.network_not_good_warn))
                }
            }
        })
        lowNetDialog.setOnClickListener(object : CommonDialog.OnClickListener {
            override fun onCancelClick() {
                progressDialog.dismiss()
            }

            override fun onConfirmClick(dialog: CommonDialog?) {

                val netState = netState
                if (netState.isNotEmpty() && netState == "0") {
                    return
                } else {
                    mPresenter?.clearCache()
                }
            }
        })
        requireView().findViewById<FloatingActionButton>(R.id.fabutton).setOnClickListener(
                object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        webView?.refreshPage()
                    }
                }
        )
        // Raises the icon above its siblings so it draws over them and receives touches first.
        requireView().findViewById<IconFontView>(R.id.my_setting).bringToFront()
        requireView().findViewById<IconFontView>(R.id.my_setting).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                launchActivity(Intent(application,SettingActivity::class.java))
            }
        })
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    /**
     * 刷新数据
     */
    protected fun refreshData() {
    }

    // Hands the web view to the hosting activity and routes JS calls to this fragment
    private fun initWebView(savedInstanceState: Bundle?) {
        val webViewActivity = attachedActivity as BaseActivity2<*>
        webViewActivity.setWebView(webView)
        webView?.setOnJsCallListener(this)
        webView?.bindActivity(webViewActivity,true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initWebView(savedInstanceState)
    }

    override fun callJs(method:String?,data:String?){
        // JsCallUtils builds the script from data and method, and loading it runs the call inside
        // the page.
        requireView().findViewById<MzWebView>(R.id.web_view_my).loadUrl(JsCallUtils.buildJsCall(data,method))
    }

    override fun showCacheSize(cacheSize: String, callBack: String) {
        // The cache size is sent as the result for the page's callback name, with an empty map.
        val fetchMap = HashMap<String,String>()
        fetchMap.clear()
        JsCallUtils.sendMapResultToWeb(webView,callBack,fetchMap,cacheSize)
    }

    override fun showMessage(message: String) {
        com.jess.arms.e.b.b(message)
    }
}

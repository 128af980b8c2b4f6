/*
 * Hosts the "mine" page in a web view and acts on requests the page sends back. The page calls
 * doJsCall with a JSON entity whose methodName selects an action, and its callBack and parameters
 * are kept in fields so that a later camera or gallery result in onActivityResult can be uploaded
 * through the presenter with them. Event-bus subscribers bind the web view to the host activity,
 * load the page until one page has finished, open the gallery, show the clean-cache dialog and
 * start location. The clean-cache flow runs from the dialog's confirm through checkUpdate to
 * onLoadResult, which either clears the cache or opens the low-network dialog.
 */
package velsalix.com.hrssipad.modules.my.mvp.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.di.component.AppComponent
import com.jess.arms.widget.CommonDialog
import com.jess.arms.widget.IconFontView
import com.jess.arms.widget.ProgresDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.js.JsCallBuilder
import velsalix.com.hrssipad.app.BaseWebFragment
import velsalix.com.hrssipad.app.MzWebViewActivity
import velsalix.com.hrssipad.app.ImageLoaderProvider
import velsalix.com.hrssipad.di.component.MyComponentImpl as MyComponent
import velsalix.com.hrssipad.di.module.CommonModule as MyModule
import velsalix.com.hrssipad.di.contract.MyFragmentView as MyView
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import velsalix.com.hrssipad.utils.LocationUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.model.entity.BaseFormJsEntity
import velsalix.com.hrssipad.modules.my.mvp.presenter.MyPresenter
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.SettingActivity
import velsalix.com.hrssipad.widget.webview.JsCallListener
import velsalix.com.hrssipad.widget.webview.MzWebView
import org.simple.eventbus.Subscriber
import java.util.HashMap
import java.util.Timer


/**
 * JsCallListener routes page start and finish and the page's JS calls here, and the view contract
 * supplies showCacheSize and onLoadResult used by the cache flow.
 */
class MyFragment : BaseWebFragment<MyPresenter>(), MyView,
    JsCallListener {
    override fun showMessage(message: String) {
        com.jess.arms.f.b.c(message)
    }
    /**
     * None of these lateinit fields is assigned in this file; they must be set before
     * setupListeners or any callback touches them, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProgresDialog: ProgresDialog
    lateinit var mApplication: Application
    lateinit var mLowNetDialog: CommonDialog
    lateinit var mcleanCacheDialog: CommonDialog
    lateinit var mISListConfig: ISListConfig
    lateinit var imageLoader: com.jess.arms.b.f.c_2
    /**
     * Holds the last non-null result given to onLoadResult; the value "0" makes the low-network
     * dialog's confirm do nothing.
     */
    var speedTestResult: String = ""

    override fun getHostActivity(): Activity? {
        return getBaseActivity()
    }
    override fun onPageStarted(s: String?) {
    }

    @SuppressLint("RestrictedApi")
    override fun onPageFinished(s: String?) {
        com.jess.arms.f.i_2.a("LINXIAOWEN", "MyFragment pageFinished:$s")
        // Any finished page clears this flag, so later MyFragmentWebView events only rebind the
        // web view instead of reloading it.
        shouldLoadUrl=false
        s?.let{
            // The refresh button is hidden only for URLs containing "mainPage", and only when the
            // com.jess.arms.f.k.a check on mApplication passes.
            if(it.contains("mainPage")){
                //网络连接
                if (com.jess.arms.f.k.a(mApplication)) {
                    view?.findViewById<FloatingActionButton>(R.id.fabutton)?.visibility =View.GONE
                }
            }
        }

    }

    @SuppressLint("RestrictedApi")
    override fun doJsCall(params: String?) {
        com.jess.arms.f.i_2.a("LINXIAOWEN", "MyFragment doJsCall:$params")
        // Parses the call into BaseFormJsEntity; callBack and parameters go into fields because
        // camera and gallery results arrive later in onActivityResult and need them.
        val entity = com.jess.arms.f.d_2.a(
            params,
            BaseFormJsEntity::class.java
        )
        callBack = entity.callBack
        // Parameters must deserialize as Gson's LinkedTreeMap, which Gson uses for JSON objects;
        // any other shape makes this cast throw.
        mParams = entity.parameters as LinkedTreeMap<*, *>
        // Method names not listed fall into the empty else branch and are ignored.
        when (entity.methodName) {
            "appActivityTheme" -> {
                // An absent "color" restores the default colour; a value that is not a string
                // makes the cast throw, as an absent or non-Boolean value does in the casts below.
                com.jess.arms.d.l.a().a(mParams["color"] as String? ?: "","appMainActivityTheme")
            }
            "appSettingActivity" -> {
                launchActivity(Intent(mApplication, SettingActivity::class.java))
            }
            "appNewCameraUpload" -> {
                // The photo comes back in onActivityResult under cameraRequestCode.
                PictureSelector.create(this) // 指定actiivty或fragment
                .openCamera(PictureMimeType.ofImage())
                    .setOutputCameraPath(com.yuyh.library.imgsel.utils.c_2.a(context)) //自定义拍照保存路径
                    .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())//是否使用自定义相机
                    .loadImageEngine(ImageLoaderProvider.getInstance())// 指定加载图片引擎
                    .forResult(cameraRequestCode)//结果回调onActivityResult code
            }
            "appNewGalleryUpload" -> {
                var isConnect = com.jess.arms.f.k.a(mApplication)
                // The gallery opens only when the check passes; otherwise the not-good-network
                // warning is shown.
                if (isConnect) {
                    ISNav
                        .getInstance()
                        .toListActivity(this@MyFragment, mISListConfig, galleryRequestCode)
                }else{
                    var msgWarn: String = getString(R.string.network_not_good_warn)
                    showMessage(msgWarn)
                }
            }
            "appLoadH5Success" ->{
                // Besides hiding the refresh button as h5InitSuccess does, this branch also turns
                // the settings icon white.
                requireView().findViewById<IconFontView>(R.id.my_setting).setTextColor(Color.WHITE)
                //网络连接
                if (com.jess.arms.f.k.a(mApplication)) {
                    requireView().findViewById<FloatingActionButton>(R.id.fabutton).visibility =
                        View.GONE
                }
            }
            "h5InitSuccess" ->{
                //网络连接
                if (com.jess.arms.f.k.a(mApplication)) {
                    requireView().findViewById<FloatingActionButton>(R.id.fabutton).visibility =
                            View.GONE
                }
            }

            "appSetStatusBar" ->{
                com.jess.arms.d.l.a().a(mParams["setStatusBar"] as Boolean,"newSetMainStatusBar")
            }
            "appShowBottomView" -> {
                // The same isShow flag sets the settings icon's visibility and is posted again
                // under the "showBottom" tag.
                requireView().findViewById<IconFontView>(R.id.my_setting).visibility =
                    if (mParams["isShow"] as Boolean) View.VISIBLE else View.GONE
                com.jess.arms.f.i_2.a("LINXIAOWEN", "MyFragment doJsCall:$params")
                com.jess.arms.d.l.a().a(mParams["isShow"] as Boolean,"showBottom")
            }
            else -> {

            }
        }

    }

    /**
     * 打开相册上传图片
     */
    @Subscriber(tag = "appGalleryUpload")
    fun myAppGalleryUpload(isGalleryUpload: Boolean) {
        // Unlike the appNewGalleryUpload branch, this opens the gallery without the check and
        // whatever the flag is; mParams may still be unset when the result returns.
        ISNav
            .getInstance()
            .toListActivity(this@MyFragment, mISListConfig, galleryRequestCode)
    }


    /**
     * 显示clean Cache对话框
     */
    @Subscriber(tag = "myClearCache")
    fun myClearCache(isCleanCache: Boolean) {
        mcleanCacheDialog.show()
    }

    /**
     * 绑定WebView并按需加载我的页面
     */
    @Subscriber(tag = "MyFragmentWebView")
    @SuppressLint("RestrictedApi")
    fun myFragmentWebView(isH5: Boolean) {
        //没网
        if (!com.jess.arms.f.k.a(mApplication)) {
            // A failing check shows the refresh button; only onPageFinished and the two H5 success
            // calls hide it again.
            requireView().findViewById<FloatingActionButton>(R.id.fabutton).visibility =View.VISIBLE
        }
        // Hands this fragment's web view to the host activity each time the event arrives, since
        // MenusFragment hands its own view to the same setter.
        val mzWebViewActivity = getBaseActivity() as MzWebViewActivity<*>
        mzWebViewActivity.setWebView(webView)
        // shouldLoadUrl stays true until the first page finishes, so only events before that load
        // the page; the URL adds path=/mine to the token and userType used by the menu page.
        if (shouldLoadUrl) {
            webView?.loadUrl("https://app.company.example/#/transferPage?token=" + SpUtils.getInstance().getToken()+"&userType="+getUserInfo().userType+"&path=/mine")

        }

    }

    /**
     * 我的
     */
    @Subscriber(tag = "newMyFragment")
    fun newMyFragment(result: String) {
        val mData: HashMap<String, String> = HashMap<String, String>();
        mData["type"] = result
        // Sends to the view with id web_view_my, the cached webView.
        JsCallBuilder.send(requireView().findViewById<MzWebView>(R.id.web_view_my), "appMineActivated", mData, "");
        mData.clear()
    }

    //本地数据
    var callBack: String = ""
    private lateinit var mParams: LinkedTreeMap<*, *>
    /**
     * Not changed in this file; passed to uploadPicture as it is.
     */
    private var uploadPath: String = ""
    /**
     * Cached in initView from web_view_my; other methods look up the same id through requireView,
     * which throws once the view is destroyed.
     */
    private var webView: MzWebView? = null
    /**
     * Request codes 1 and 2 tell gallery results from camera results in onActivityResult.
     */
    private val galleryRequestCode: Int = 1
    private val cameraRequestCode: Int = 2
    private var shouldLoadUrl: Boolean = true
    /**
     * The timer is only cancelled, in onDestroy.
     */
    private val timer = Timer()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results that carry no data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == galleryRequestCode) {
                // Only the first selected path is uploaded.
                val paths: ArrayList<String> = data.getStringArrayListExtra("result")
                // mParams is lateinit, so if no doJsCall ran first (e.g. the gallery was opened by
                // the event), an empty map is passed instead.
                mPresenter?.uploadPicture(paths[0], false,uploadPath, if (::mParams.isInitialized) mParams else LinkedTreeMap<Any, Any>(), callBack)
            } else if (requestCode == cameraRequestCode) {
                // 图片选择结果回调
                val selectList: List<LocalMedia> =
                    PictureSelector.obtainMultipleResult(data)
                val media: LocalMedia = selectList[0]
                // The camera is opened only from doJsCall, which has set mParams and callBack by
                // the time this result arrives.
                mPresenter?.uploadMedia(media, callBack, mParams, "")
            }
        }
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.f.b.a(intent)
    }

    /**
     * Builds the component with this fragment as the view of CommonModule and injects this
     * fragment.
     */
    override fun setupFragmentComponent(appComponent: com.jess.arms.a.a.a) {
        MyComponent
            .builder()
            .appComponent(appComponent)
            .myModule(MyModule(this))
            .build()
            .inject(this)
    }


    override fun initView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(2131492958, container, false)
        // The view is kept here so the other methods can reach it without looking it up again.
        webView = inflate.findViewById<MzWebView>(R.id.web_view_my)
        return inflate
    }

    override fun initData(savedInstanceState: Bundle?) {
        initWebView(savedInstanceState)
    }

    /**
     * Registers the view and listener and attaches the activity, but loads nothing; the first load
     * waits for the MyFragmentWebView event.
     */
    private fun initWebView(savedInstanceState: Bundle?) {
        val mzWebViewActivity = getBaseActivity() as MzWebViewActivity<*>
        mzWebViewActivity.setWebView(webView)
        //设置监听
        webView?.setOnJsCallListener(this)
        //页面加载
        webView?.attachActivity(mzWebViewActivity, true)
    }

    /**
     * 初始化监听器
     */
    override fun setupListeners(savedInstanceState: Bundle?) {
        // When the check passes, confirming starts the speed test: the progress dialog is shown
        // and checkUpdate is called, and onLoadResult later dismisses the dialog. When the check
        // fails, the low-network dialog opens.
        mcleanCacheDialog.setOnClickListener(object :
            CommonDialog.OnClickListener {
            override fun onCancelClick() {
            }

            override fun onConfirmClick(dialog: CommonDialog) {
                var isConnect = com.jess.arms.f.k.a(mApplication)
                if (isConnect) {
                    mProgresDialog.setText("测速中...").show()
                    mPresenter?.checkUpdate()

                } else {
                    mLowNetDialog.show()
                    com.jess.arms.f.b.b(getString(R.string.network_not_good_warn))
                }
            }
        })
        // Cancelling dismisses the progress dialog, and confirming clears the cache unless the
        // last result was "0". Example: onLoadResult(false, "0") stores "0" and shows this dialog,
        // so confirm then returns without clearing.
        mLowNetDialog.setOnClickListener(object :
            CommonDialog.OnClickListener {
            override fun onCancelClick() {
                mProgresDialog.dismiss()
            }

            override fun onConfirmClick(dialog: CommonDialog) {
                if (speedTestResult.isNotEmpty() && speedTestResult == "0") {
                    return
                }
                mPresenter?.clearCache()
            }
        })

        // The floating button reloads the page currently shown in the cached web view.
        requireView().findViewById<FloatingActionButton>(R.id.fabutton).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                webView?.refreshPage()
            }
        })
//把设置提到最顶层
        requireView().findViewById<IconFontView>(R.id.my_setting).bringToFront()
        // Opens the same SettingActivity as the page's appSettingActivity call.
        requireView().findViewById<IconFontView>(R.id.my_setting).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                launchActivity(Intent(mApplication, SettingActivity::class.java))
            }
        })
    }

    /**
     * newInstance and create both return a new fragment built without arguments.
     */
    companion object factory {
        fun create(): MyFragment {
            return MyFragment()
        }

        fun newInstance(): MyFragment = create()
    }

    /**
     * 执行刷新
     */
    protected fun refresh() {

    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        //没网
        if (!com.jess.arms.f.k.a(mApplication)) {
            // Rechecked on each resume, so a failing check shows the refresh button again.
            requireView().findViewById<FloatingActionButton>(R.id.fabutton).visibility = View.VISIBLE
        }
    }

    /**
     * 外部调JS
     */
    override fun callJs(params: String?, callBack: String?) {
        // JsCallBuilder.build turns params and callBack into a URL, and loading that URL runs it
        // in the page.
        requireView().findViewById<MzWebView>(R.id.web_view_my)!!.loadUrl(JsCallBuilder.build(params, callBack))
    }

    override fun showError(msg: String) {
    }

    override fun onLoadStart() {
    }

    override fun onRetry() {
    }

    override fun onFirstVisible() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    @Subscriber(tag = "refreshUser")
    fun onEvent(isRefresh: Boolean) {
        refresh()
    }

    override fun showCacheSize(cacheSize: String, callBack: String) {
        // The cache size travels as the last argument, together with an empty data map, to the
        // callback name the caller passed.
        var mData = HashMap<String, String>()
        mData.clear()
        JsCallBuilder.send(webView, callBack, mData, cacheSize);
    }

    /**
     * 所有跟定位相关
     */
    @Subscriber(tag = "appLocation")
    fun onAppLoaction(isAllLocation: Boolean) {
        // Location starts only when the flag is false; true does nothing here.
        if (!isAllLocation) {
            LocationUtils.getInstance(mApplication).startLocation()
        }
    }

    override fun onLoadResult(success: Boolean, result: String?) {
        // A null result leaves speedTestResult as it was.
        result?.let { speedTestResult = it }
        if (mProgresDialog.isShowing) {
            mProgresDialog.dismiss()
        }
        // On success the clean-cache dialog closes and the cache is cleared directly; on failure
        // the low-network dialog opens so the user decides.
        if (success) {
            if (mcleanCacheDialog.isShowing) {
                mcleanCacheDialog.dismiss();
            }
            mPresenter?.clearCache()
        } else {
            mProgresDialog.dismiss()
            mLowNetDialog.show()
            com.jess.arms.f.b.b(getString(R.string.network_not_good_warn))
        }
    }
}

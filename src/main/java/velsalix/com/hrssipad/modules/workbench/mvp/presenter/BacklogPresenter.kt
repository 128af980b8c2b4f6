/*
 * Decides which web page opens when a user starts a business, and works out scan and catalogue
 * permissions from stored authorities. It also routes barcode scan results.
 * checkServiceAndDispatch fetches the user's LD history and passes its serviceCode to
 * dispatchBusinessType. That method loads a fixed path, shows a message, or starts
 * loadWashteConfig for a second request. Both requests run on the io scheduler, with
 * c_4.showLoading called on the main thread and c_4.hideLoading in doFinally. showWorkbench clears
 * and refills the two permission flags before passing them to c_4.updateWorkbench.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.presenter

import android.app.Application
import android.content.Intent
import android.util.Base64
import com.google.gson.reflect.TypeToken
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.b.f.c_2
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import velsalix.com.hrssipad.enums.AuthorityType
import velsalix.com.hrssipad.enums.BusinessType
import velsalix.com.hrssipad.enums.ScanResultType
import velsalix.com.hrssipad.feature.workbench.mvp.contract.BacklogModelContract
import velsalix.com.hrssipad.feature.workbench.mvp.contract.BacklogViewContract
import velsalix.com.hrssipad.model.entity.LDHistoryEntity
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import velsalix.com.hrssipad.model.entity.YFLDConfigEntity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.utils.BeanUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import javax.inject.Inject

class BacklogPresenter
@Inject
constructor(model: BacklogModelContract, rootView: BacklogViewContract) :
    BasePresenter<BacklogModelContract, BacklogViewContract>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var appManager: com.jess.arms.c.h_2

    @Inject
    lateinit var imageLoader: c_2

    @Inject
    lateinit var itemList:ArrayList<String>

    /** 扫码权限 */
    private var hasScanAuth = false
    /** 待办列表 */
    private var hasCatalogueAuth = false


    /**
     * 分发业务类型
     */
    fun dispatchBusinessType(serviceCode:String?,orgId:String) {
        // A null or empty code falls back to /staffBusinessType. checkServiceAndDispatch takes
        // this path when it passes "" for a missing serviceCode.
        if (serviceCode.isNullOrEmpty()) {
            c_4.loadWebPage("/staffBusinessType")
        } else {
            // A non-empty code matching none of these branches does nothing, so each new
            // BusinessType needs its own branch here.
            when (serviceCode) {
                BusinessType.YSGL.code -> {
                    c_4.loadWebPage("/newOrders")
                }
                BusinessType.XJGL.code -> {
                    c_4.showMessage("对应模块该功能暂未开放")
                }
                BusinessType.WXGD01.code -> {
                    c_4.loadWebPage("/workOrderMenu")
                }
                BusinessType.YFGL1.code -> {
                    // YFGL1 needs a second request before any page can open, so its URL comes from
                    // loadWashteConfig rather than a fixed path.
                    loadWashteConfig(orgId)
                }
                BusinessType.SGGL.code -> {
                    // orgId is joined into the query string as is; for orgId 42 the path is
                    // /construction/create?edit=false&orgId=42&step=1&reset=true.
                    c_4.loadWebPage("/construction/create?edit=false&orgId=" + orgId + "&step=1&reset=true")
                }
            }
        }
    }




    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     *  检查用户的业务请求并派发
     */
    fun checkServiceAndDispatch(userId: String, orgId: String) {
// An empty orgId stops here with a prompt to pick a project from the menu. No request is made and
// showLoading is never called.
if (orgId.isEmpty()){
    c_4.showMessage("当前账户未选择项目，请到“菜单→切换项目”下选择对应的项目")
}else{
        // RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart. The second
        // subscribeOn runs the doOnSubscribe showLoading call on the main thread, while the first,
        // nearer the source, keeps the request itself on io.
        b_3.fetchLdHistory(userId)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { c_4.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { c_4.hideLoading()}
            .compose<LDHistoryEntity>(o.a(c_4))
            .subscribe(object : ErrorHandleSubscriber<LDHistoryEntity>(mErrorHandler) {

                override fun onNext(t: LDHistoryEntity) {
                    // A null result opens /staffBusinessType directly. A result with a null
                    // serviceCode reaches the same page through dispatchBusinessType's empty
                    // check.
                    if (t.result!=null) {
                        dispatchBusinessType(t.result.serviceCode ?: "",orgId)
                    }else{
                        c_4.loadWebPage("/staffBusinessType")
                    }

                }
            })
    }
    }

    /**
     * 签收-医废类型获取医废系统的url
     */
    fun loadWashteConfig(orgId: String) {
        // wasteType is fixed to "1" here; the threading, retry and loading steps match
        // checkServiceAndDispatch.
        b_3.fetchYfldConfig(orgId,"1")
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { c_4.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { c_4.hideLoading()}
            .compose<YFLDConfigEntity>(o.a(c_4))
            .subscribe(object : ErrorHandleSubscriber<YFLDConfigEntity>(mErrorHandler) {

                override fun onNext(t: YFLDConfigEntity) {
                    // On success the result's fields become a map via BeanUtils.bean2Map, and
                    // MzWebActivity.buildUrl turns that map and medicalWashteInto into the page
                    // URL. Success with a null result does nothing. Failure shows the entity's
                    // message.
                    if (t.isSuccess){
                        if (t.result!=null){
                            c_4.loadWebPage(MzWebActivity.buildUrl("medicalWashteInto", BeanUtils.bean2Map(t.result)))
                        }
                    }else{
                        c_4.showMessage(t.message)
                    }

                }
            })
    }



    /**
     *显示工作台
     */
    fun showWorkbench(workbenchVisible: String) {
        // Both flags are cleared first because parseAuthorities only ever sets them to true.
        // Without this, a true value from an earlier call would carry over.
        hasScanAuth = false
        hasCatalogueAuth = false
        val userInfo = SpUtils.getInstance()
        // Reads the authority tree stored through SpUtils; a null result list leaves both flags
        // false.
        parseAuthorities(userInfo.getUserAuthority().result)
        c_4.updateWorkbench(hasScanAuth, hasCatalogueAuth, workbenchVisible)
    }

    /**
     * 通过递归获取权限列表
     */
    private fun parseAuthorities(list: List<UserAuthorityEntity>?) {
        // Searches depth first for a BACKLOG node and reads only its direct children for SCAN and
        // CATALOGUE. Every other node is descended into. A BACKLOG node whose child list is null
        // is neither read nor descended.
        if (list == null) return
        list.forEach {
            if (it.authCode == AuthorityType.BACKLOG.perimssionCode) {
                it.childAuthorityList?.let { children ->
                    children.forEach {
                        if (it.authCode == AuthorityType.SCAN.perimssionCode) {
                            hasScanAuth = true
                        }
                        if (it.authCode == AuthorityType.CATALOGUE.perimssionCode) {
                            hasCatalogueAuth = true
                        }
                    }
                    // forEach is inline, so this return ends the whole parseAuthorities call at
                    // this level, not just the lambda. Later siblings are skipped, but outer
                    // recursion levels keep iterating.
                    return
                }
            } else {
                parseAuthorities(it.childAuthorityList)
            }
        }
    }
    /**
     * 根据回调处理扫码
     */
    fun handleScanResult(requestCode: Int, resultCode: Int, data: Intent?, callBack: String, view: MzWebView?) {
        // parseActivityResult gives null when requestCode is not the scanner's, so other activity
        // results are ignored here. A result with null contents, such as a cancelled scan, is
        // ignored as well.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                // sfailType stays 0 when data is null or has no ScanResultType extra. That sends
                // the scan down the first branch unless getWebPageType() is also 0.
                var sfailType = 0
                data?.let {
                    sfailType = data.getIntExtra(ScanResultType.getExtraKey(), 0)
                }
                if (data == null || sfailType != ScanResultType.getWebPageType()) {
                    val bytes = try { Base64.decode(result.contents, Base64.DEFAULT) } catch (e: IllegalArgumentException) { ByteArray(0) }
                    val str = String(bytes, Charsets.UTF_8)
                    // The scan is handed to p.a as a ScanResultConsumer holding view, callBack and
                    // result. When accepted, that consumer writes the raw contents back to the
                    // page through the named JS callback.
                    com.jess.arms.f.p.a(ScanResultConsumer<Any>(view, callBack, result))

                } else {
                    val mapType = object : TypeToken<Map<String, Any?>?>() {}.type
                    com.jess.arms.f.i_2.a("ZHAOLIMING", "dealScan result:" + result)
                   // For a web-page scan, contents must hold url as a String and params as a map;
                   // if either key is absent or of another type, the casts throw.
                   val m= com.jess.arms.f.d_2.a(result.contents, mapType) as Map<String, Any?>
                    // MzWebActivity is started from the application context, with the URL built
                    // from the scanned url and params.
                    MzWebActivity.start(mApplication, MzWebActivity.buildUrl(m["url"] as String,m["params"] as Map<String, Any?>))
                }
            }
        }
    }

}

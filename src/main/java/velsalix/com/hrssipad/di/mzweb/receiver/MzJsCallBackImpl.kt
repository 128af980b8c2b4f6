/*
 * Bridges an H5 page in MzWebView to native features. dispatchJsMethod parses each JSON call,
 * keeps its parameters, request code and callback names in fields, and then starts one of these: a
 * camera, a picker, a scanner, a location fix, a Bluetooth or USB link, or an offline-cache read
 * or write. Answers arrive later through onActivityResult, the location listener, the @Subscriber
 * methods and DeviceStateReceiver. These read the same fields and write to the page through
 * JsCallUtils or javascript: URLs. The fields hold only the latest call, so a newer call
 * overwrites what an unfinished one left. release must run when the page closes.
 */
package velsalix.com.hrssipad.di.mzweb.receiver

import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Parcelable
import android.hardware.usb.UsbDevice
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateFormat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.zxing.integration.android.IntentIntegrator
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil
import com.yuyh.library.imgsel.config.ISListConfig
import com.yuyh.library.imgsel.utils.c_2
import scale.ble.sdk.ScaleDevice
import scale.ble.sdk.ScaleConnectionManager
import scale.ble.sdk.ScaleDeviceListener
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.api.js.JsCode
import velsalix.com.hrssipad.app.ImageLoaderProvider
import velsalix.com.hrssipad.enums.BleType
import velsalix.com.hrssipad.enums.YFStatusCode
import velsalix.com.hrssipad.model.entity.AuthorizeUserListItemEntity
import velsalix.com.hrssipad.model.entity.BaseFormJsEntity
import velsalix.com.hrssipad.model.entity.LocationEntity
import velsalix.com.hrssipad.model.entity.MedicalCodeListItemEntity
import velsalix.com.hrssipad.model.entity.QueryMultiTypeSubListItem
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.entity.YfOfflineCachingEntity
import velsalix.com.hrssipad.modules.blescale.common.DeviceConnFactoryManager
import velsalix.com.hrssipad.modules.blescale.common.DeviceListActivity
import velsalix.com.hrssipad.modules.blescale.common.UsbDeviceList
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebPresenter
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.modules.mzweb.mvp.fragment.MzWebFragment
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineActivity
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraActivity
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.YfTransportAct
import velsalix.com.hrssipad.services.BluetoothLeService
import velsalix.com.hrssipad.utils.FileUtils
import velsalix.com.hrssipad.utils.LocationUtils
import velsalix.com.hrssipad.utils.NfcUtils
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView
import velsalix.com.hrssipad.widget.webview.OfflineJsBridge
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.io.File

/**
 *
 * 描述	         ： MzWeb JS 回调接口
 *
 */
class MzJsCallBackImpl : AMapLocationListener {

    /**
     * Host activity; the fragment constructor takes it from getActivity2 and throws there when
     * that returns null.
     */
    private lateinit var mActivity: Activity
    /**
     * Null when built by the activity constructor; launchForResult and every
     * PictureSelector.create choose the fragment when present, so results then reach the
     * fragment's onActivityResult instead of the activity's.
     */
    private var fragment: MzWebFragment? = null
    /**
     * Nullable, but initView and many branches dereference it with !!, so a null presenter throws
     * during construction.
     */
    private var presenter: MzWebPresenter? = null
    /**
     * Parameters of the most recent JS call; asynchronous results (location, activity results,
     * water-mask images, offline size) read it later, and any read before the first
     * dispatchJsMethod throws UninitializedPropertyAccessException.
     */
    private lateinit var mParams: LinkedTreeMap<String, Any>
    private lateinit var mOfflineJsInterfaceImpl: OfflineJsBridge
    private lateinit var mWebView: MzWebView
    private var imageSelectConfig: ISListConfig? = null
    /**
     * Set by DeviceStateReceiver from USB connect-state and detach broadcasts and reported to the
     * page on appUsbConnected.
     */
    private var isConnectUsbSuc: Boolean = false
    private var bleScaleManager: ScaleConnectionManager? = null
    private var usbManager: UsbManager? = null
    private var usbPermissionIntent: PendingIntent? = null
    /**
     * JS function waiting for an NFC id; an empty string means none is pending, and onNfcGetId
     * resets it to empty after one delivery.
     */
    private var nfcCallBack: String = ""
    /**
     * JS function that gallery, water-mask and file-path results are sent to; each starting call
     * overwrites it, so only the latest request is answered.
     */
    private var galleryCallBack: String? = null
    private var fileCallBack: String? = null
    /**
     * JS function for camera results, written by the camera branches and read when the photo
     * returns.
     */
    private var cameraCallBack: String? = null
    /**
     * JS function given a location; only appGetGaoDeLocation writes it, and onLocationChanged
     * sends every successful fix to it.
     */
    private var gaodeCallBack: String? = null
    /**
     * Latest weight string from the thWeight event; null until the first event, and the weight
     * getters stay silent while it is empty.
     */
    private var thWeight: String? = null
    /**
     * Set by the three weight getters; when it equals appGetSjWeight, a chosen Bluetooth device is
     * connected through the scale manager instead of the presenter.
     */
    private var lastMethodName: String? = null //最后调用的方法名
    /**
     * Request code echoed back with every callback; dispatchJsMethod replaces it only with a
     * non-empty value, except appPdaScan, which assigns whatever the call carries.
     */
    private var requestCode : String? = ""
    /**
     * Native method name of the latest call; onLocationChanged checks it to decide whether a water
     * camera follows the fix.
     */
    private var methodName:String? = ""
    /**
     * Set by appScanBluetooth; 4 skips the device list, 3 routes a chosen device to the scale
     * manager, and the value is also reported with scale connection states.
     */
    private var connectType : Int = 0

    private var tempImageFile: File? = null//拍照图片
    private var locationClient: AMapLocationClient? = null

    /**
     * Registered in initView and unregistered in release; handles USB detach, connect-state,
     * permission and printer-status broadcasts.
     */
    private val usbReceiver: BroadcastReceiver = DeviceStateReceiver()

    /**
     * Replaced by the device the scale manager reports on each state change; appGetSjWeight reads
     * its weight, and connect paths set its name and address first.
     */
    private var scaleDevice: ScaleDevice = ScaleDevice()

    /**
     * Address and city of the latest successful fix, passed to the water camera.
     */
    private var address : String? = ""
    private var city : String? = ""

    /**
     * Counts h5WaterMaskImage events; an upload happens when it reaches 2, after which it restarts
     * at 0.
     */
    private var waterMaskCount = 0

    private var offlineSizeRequested: Boolean = false

    /**
     * Query conditions written by sendOfflineCacheList and read by sendCachedResult, so each cache
     * query must set it before reading the cache.
     */
    private var offlineCacheEntity :YfOfflineCachingEntity?= null
    /**
     * One map reused for many callbacks; paths that clear it send only their own keys, and the
     * weight getters, which do not clear it, also send keys left by earlier calls.
     */
    private  val  jsParams:HashMap<String,Any?> = HashMap()

    private var gson = Gson()
    /**
     * Scratch list for sendMultiTypeSubList, emptied after each send so results never accumulate
     * across calls.
     */
    private var multiTypeSubList = ArrayList<QueryMultiTypeSubListItem>()

    private var authorizeUserList:ArrayList<AuthorizeUserListItemEntity> = ArrayList()

    /**
     * Fragment-hosted form; initView runs last because it needs mActivity, mWebView and presenter
     * already set.
     */
    constructor(fragment: MzWebFragment, g: MzWebPresenter?, webView: MzWebView) {
        this.mActivity = fragment.getActivity2()!!
        this.fragment = fragment
        this.presenter = g
        this.mWebView = webView
        initView()
    }

    /**
     * Activity-hosted form; fragment stays null, so every launch and picker goes through the
     * activity.
     */
    constructor(mzWebActivity: Activity, g: MzWebPresenter?, webView: MzWebView) {
        this.mActivity = mzWebActivity
        this.presenter = g
        this.mWebView = webView
        initView()
    }

    /**
     * Answers a cache query from the first stored row for the current user, the tag and the
     * organization in the conditions, of type cache. Three tags filter that row's JSON array by
     * the conditions; any other tag sends the stored string unchanged. For example,
     * GET_PROCESS_CONFIG returns the raw data.
     */
    private fun sendCachedResult(requestDataTag: String,entity: YfOfflineCachingEntity?,methodName: String?) {

        val databaseManager:DbUtil = DbUtil.getInstance(com.jess.arms.e.b.b())

        // A null entity passes a null organization id to the query.
        val offlineCacheList : List<Service>? = databaseManager.queryServices(SpUtils.getInstance().user.userId,requestDataTag , entity?.organizationId, "cache")

        // With no row the method returns without calling JS, so the page receives no answer at
        // all.
        if (offlineCacheList.isNullOrEmpty())return

        when(requestDataTag){
            "GET_MEDICAL_CODE_LIST" -> sendMedicalCodeList(offlineCacheList[0].data,entity,methodName)
            "QUERY_MULTI_TYPE_SUBLIST" -> sendMultiTypeSubList(offlineCacheList[0].data,entity,methodName)
            "GET_AUTHORIZE_USER_LIST" -> sendAuthorizeUsers(offlineCacheList[0].data,offlineCacheEntity,methodName)
            else ->{
                // methodName here is the JS callback name passed in, not the native method being
                // handled.
                JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, offlineCacheList[0].data, requestCode)
            }
        }
    }


    /**
     * Builds the picker configuration once and then returns the cached instance. It is built only
     * while showArrowDialog is true and arrowAppAgreement equals 1, and otherwise returns null.
     * Every caller returns early on null without answering the page.
     */
    private fun buildImageSelectConfig() : ISListConfig?{
        //图片选择配置为空且已同意协议时创建
        if(imageSelectConfig == null && SpUtils.getInstance().showArrowDialog()){
            if(SpUtils.getInstance().arrowAppAgreement == 1){
                val builder = ISListConfig.Builder()
                builder.a(false)
                builder.c(false)
                builder.b(R.mipmap.ic_statistics_back)
                builder.c(R.mipmap.ic_statistics_back)
                builder.b(false)

                imageSelectConfig = builder.a()
            }
        }

        return imageSelectConfig
    }

    /**
     * Wiring that must finish before any JS call: the offline bridge, location client, USB
     * receiver, USB manager and Bluetooth scale manager, with presenter initialization last.
     */
    private fun initView() {

        //构造 JsInterface
        mOfflineJsInterfaceImpl = OfflineJsBridge(mWebView, mActivity)

        com.jess.arms.c.j_2.a().a(this)
        initLocation()
        registerUsbReceiver()

        //初始化获取USBManager
        usbManager = mActivity.getSystemService(Context.USB_SERVICE) as UsbManager

        // The listener reacts to two states only; every callback still replaces scaleDevice with
        // the reported device.
        bleScaleManager = ScaleConnectionManager(mActivity, object : ScaleDeviceListener {
            override fun onStateChanged(scaleDevice: ScaleDevice, state: Int) {

                if (state == 8) {//蓝牙连接断开
                    com.jess.arms.e.b.a("蓝牙断开连接")
                    // After disconnecting and unregistering, the same device is passed to connect
                    // again below, so every disconnect state starts one new connection attempt.
                    bleScaleManager!!.disconnect()
                    bleScaleManager!!.unregister()
                    //发送蓝牙连接失败
                    BluetoothLeService.isConnected = false
                    sendBleConnectState(false, scaleDevice.name, scaleDevice.address, connectType)
                    bleScaleManager!!.connect(scaleDevice)
                    com.jess.arms.c.j_2.a().a(false, "bluetoothDeviceDisconnect")
                }

                // Marks BluetoothLeService connected and reports the device and current
                // connectType to appBleConnectedFun.
                if (state == 2) {
                    //设置蓝牙连通状态
                    BluetoothLeService.isConnected = true
                    com.jess.arms.e.b.a("蓝牙连接成功")
                    sendBleConnectState(BluetoothLeService.isConnected, scaleDevice.name, scaleDevice.address, connectType)
                    com.jess.arms.c.j_2.a().a(true, "bluetoothDeviceDisconnect")
                }

                this@MzJsCallBackImpl.scaleDevice = scaleDevice
            }

            override fun onDevicesFound(scaleDevices: ArrayList<ScaleDevice>) {}
        })

        // Throws when presenter is null, which makes a presenter mandatory for both constructors.
        presenter!!.initialize()
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        //初始化client
        try {
            //设置定位参数
            val option = AMapLocationClientOption()
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)//设置定位模式
            // Repeats every 2000 ms until onLocationChanged stops the client after a successful
            // fix.
            option.setInterval(2000)

            if(SpUtils.getInstance().arrowAppAgreement == 1 && SpUtils.getInstance().showArrowDialog()){
                locationClient = AMapLocationClient(mActivity)
                locationClient?.setLocationOption(option)
                locationClient?.setLocationListener(this)
            }

        } catch (e: Exception) {
            // Any exception from setup propagates out of the constructor.
            throw e
        }
    }

    /**
     * 定位回调
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            if (location.errorCode == 0) {
                val locationType = location.locationType
                val lat = location.latitude //获取纬度
                val lon = location.longitude //获取经度
                address = location.address
                city = location.city
                val province = location.province
                mWebView.loadUrl(JsCallUtils.jsonCallUrl(gaodeCallBack, com.jess.arms.e.d_2.a(LocationEntity(lat, lon, address, city, province))))
                j.a.a.a("lat===" + lat + "----longitude===" + lon)
                com.jess.arms.e.i_2.a("SJZ", "lat===" + lat + "----longitude===" + lon + "----city===" + city + "----address===" + address + "----province===" + province)

                com.jess.arms.e.i_2.a("SJZ", "水印相机回调===》$methodName")

                //停止定位
                locationClient?.stopLocation()

                // Compares against the latest call, so a different JS call arriving between
                // startLocation and the fix prevents the camera from opening; 19 and 25 select the
                // matching onActivityResult branch.
                if (methodName  == "appGotoWaterMask"){
                    this.startWaterCamera(mParams, 19)
                }else if (methodName  == "appNewGotoWaterMask"){
                    this.startWaterCamera(mParams, 25)
                }

            } else {
                //定位失败，输出错误码和错误信息
                j.a.a.b("location Error, ErrCode:" + location.errorCode
                        + ", errInfo:" + location.errorInfo)
            }
        }
    }


    /**
     * 注册USB及打印机状态广播接收者
     */
    private fun registerUsbReceiver() {
        // This action must equal the one in the PendingIntent built by onActivityResult branch 2,
        // or the permission answer would never reach the receiver.
        val intentFilter = IntentFilter("com.android.example.USB_PERMISSION")
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        intentFilter.addAction("action_query_printer_state")
        intentFilter.addAction("action_connect_state")
        intentFilter.addAction("printer_status")
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)//接收外部usb插入的广播
        mActivity.registerReceiver(usbReceiver, intentFilter)
    }

    /**
     * H5 调用方法
     * @param json json字符串
     */
    fun dispatchJsMethod(json: String?) {

        //调用离线JSbridge实现
        mOfflineJsInterfaceImpl.handleJsCall(json)
        val entity: BaseFormJsEntity<*> = com.jess.arms.e.d_2.a(json, BaseFormJsEntity::class.java)
        // The cast throws when the call has no parameters object, so every call must carry one,
        // even an empty one.
        mParams = entity.parameters as LinkedTreeMap<String, Any>

        // An empty request code keeps the previous value, so later callbacks reuse the last
        // non-empty code.
        if(!entity.requestCode.isNullOrEmpty()){
            requestCode = entity.requestCode
        }

        // The presenter sees every message before the native branch runs.
        presenter!!.onJsMessage(json)
        methodName = entity.methodName

        // Parameter values come from a Gson LinkedTreeMap, so JSON numbers arrive as Double and
        // arrays as ArrayList, which is why the branches cast that way; a missing key makes a
        // non-null cast throw.
        when (methodName) {

            "appUsbConnected" -> presenter!!.sendUsbConnected(mWebView, isConnectUsbSuc, requestCode!!)

            "appCredentialsCameraUpload" ->{
                // Photo for credentials; the 8 passed to forResult brings the photo to
                // onActivityResult branch 8.
                cameraCallBack = entity.callBack
                var picture:PictureSelector? = null
                picture = if(null == fragment) PictureSelector.create(mActivity) else  PictureSelector.create(fragment)
                picture.openCamera(PictureMimeType.ofImage())
                        .setOutputCameraPath(c_2.a(com.jess.arms.e.b.b()))
                        .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                        .loadImageEngine(ImageLoaderProvider.createEngine())
                        .forResult(8)
            }
            "appCredentialsGalleryUpload" ->{
                // Returns silently without a configuration; the callback is stored only after the
                // check, and 9 pairs with branch 9 of onActivityResult.
                if(buildImageSelectConfig() == null){
                    return
                }
                galleryCallBack = entity.callBack
                com.yuyh.library.imgsel.a.a()
                        .a(fragment ?: mActivity, buildImageSelectConfig(), 9)
            }

            "appYfPdaPrint" -> presenter!!.yfPdaPrint(mWebView, mParams, requestCode!!)

            "yFOfflineActivity" -> {
                val mContext = com.jess.arms.e.b.b()
                val intent = Intent(mContext, OfflineActivity::class.java)
                intent.putExtra("organizationId", mParams["organizationId"] as String)
                // The organization id is also saved under offline_organizationId before
                // OfflineActivity starts; a missing id throws at the cast.
                SpUtils.getInstance().putString("offline_organizationId", mParams["organizationId"] as String)
                launchForResult(intent, 24)

            }

            "gdGoToOfflineCacheList" -> {

                // toString on a missing value yields the text null rather than throwing, so the
                // presenter may receive "null" ids.
                val userId = mParams["userId"].toString()
                val equipmentWorkOrderId = mParams["equipmentWorkOrderId"].toString()

                presenter?.openOfflineCacheList(userId,equipmentWorkOrderId)
            }

            "gdOfflineSaveData" -> {

                // The cast throws when equipmentWorkOrderId is missing or not a string.
                presenter?.saveWorkOrderOffline(mParams["equipmentWorkOrderId"] as String, "N",mWebView,requestCode)
            }

            "queryLocationsByOrganizationId" -> {
                // Pattern shared by the offline queries below: check isOfflineEnabled for the user
                // and organization, record the conditions with sendOfflineCacheList, then answer
                // from the cache under a tag. A disabled organization gets nothing from this
                // class.
                val organization = mParams["organizationId"] as String
                // The trailing !! throws when presenter is null, since the safe call then yields
                // null.
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organization)!!
                if (result) {
                    sendOfflineCacheList(organization, 0.0, "", "", "", 0.0, null)
                    sendCachedResult("QUERY_LOCATIONS_BY_ORGANIZATION_ID", offlineCacheEntity, entity.callBack)
                }
            }

            /**
             * 蓝牙打印
             */
            "appThPrint" -> {
                com.jess.arms.e.i_2.a("SJZ", "进入蓝牙打印：TH_PRINT")
                mParams.run { presenter?.thPrint(mParams) }
            }

            "openYfTransportOfflineAct" -> {

                var context: Activity? = if (null != fragment) {
                    // A detached fragment has no activity, and then nothing starts.
                    fragment?.activity
                } else {
                    mActivity
                }
                if (null != context) {
                    val intent = Intent(context, YfTransportAct::class.java)
                    context.startActivity(intent)
                }
            }

            "appPdaScan" -> requestCode = entity.requestCode

            "appBleConnected" -> {

                jsParams.clear()
                // Replies at once with the BluetoothLeService flag; an empty callback name falls
                // back to appBleConnectedFun.
                jsParams["isConnected"] = BluetoothLeService.isConnected

                if(TextUtils.isEmpty(entity.callBack)){
                    entity.callBack = "appBleConnectedFun"
                }
                JsCallUtils.callJs(mWebView, entity.callBack, jsParams,requestCode)
            }

            "yFOfflineSaveData" -> {

                val callBack = entity.callBack
                // Without a callback the data is not saved and only a message is shown.
                if(null != callBack){
                    presenter?.saveOfflineData(mParams, mWebView, callBack,requestCode)
                }
                else
                    com.jess.arms.e.b.a("前端回调方法不能为空")
            }

            "yFOfflineSyncWasteInput" ->{
                try {
                    // The bean is built from the syncWasteInput parameter. Any failure while
                    // building it, or any missing organizationId, ends with a conversion message
                    // and no JS reply.
                    val bean = com.jess.arms.e.d_2.a(com.jess.arms.e.d_2.a(mParams["syncWasteInput"]), SyncWasteInput::class.java)
                    val organization = mParams["organizationId"] as String

                    // submitTime is overwritten with the device's current local time in yyyy-MM-dd
                    // HH:mm:ss format, whatever the page sent.
                    val date = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString()
                    bean.submitTime = date
                    val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organization)!!
                    if (result) {
                        sendOfflineWasteInput(SpUtils.getInstance().user.userId,bean,organization,entity.callBack)
                    }

                }catch (e:Exception){
                    com.jess.arms.e.b.a("数据转换错误")
                }
            }

            "yFOfflineSyncData" -> {
                // Uploads stored records through sendOfflineData when offline mode is enabled for
                // the organization.
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, mParams["organizationId"] as String)!!
                if (result) {
                    sendOfflineData(mParams["organizationId"] as String, entity.callBack)
                }
            }

            "yFOfflineGetDataTotal" -> {
                // Sends the stored record count for the organization.
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, mParams["organizationId"] as String)!!
                if (result) {
                    sendOfflineDataTotal(mParams["organizationId"] as String, entity.callBack)
                }
            }
            "yFOfflineDeleteData" -> {
                // Deletes all stored records for the user and organization.
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, mParams["organizationId"] as String)!!
                if (result) {
                    sendOfflineDataDelete(mParams["organizationId"] as String, entity.callBack)
                }
            }

            "yFOfflineAutographImageBase64" -> {

                // An empty string returns with no reply, while a missing key throws at the cast.
                if((mParams["imageBase64"] as String).isEmpty()){
                    return
                }
                // split keeps the text after the first comma, so "data:image/png;base64,AAAA"
                // yields "AAAA". Input without a comma throws. The value returned is used as a
                // file path and is also what the page receives.
                val imageBase64 = FileUtils.base64ToFile(((mParams["imageBase64"] as String)).split(",")[1])

                //通知图库更新
                val fileUri = Uri.fromFile(File(imageBase64))

                // The media-scanner broadcast makes the saved file visible to gallery apps.
                val fileScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri)
                mActivity.sendBroadcast(fileScanIntent)
                JsCallUtils.callJsResult(mWebView, entity.callBack, (JsCode.SUCCESS).code, imageBase64, requestCode)
            }

            "yFOfflineSyncWasteInStorage" -> {

                try {
                    val bean = com.jess.arms.e.d_2.a(com.jess.arms.e.d_2.a(mParams["syncWasteInStorage"]), SyncWasteInStorage::class.java)

                    val organization = mParams["organizationId"] as String

                    val date = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString()
                    bean.submitTime = date
                    val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organization)!!
                    if (result) {
                        sendOfflineWasteStorage(SpUtils.getInstance().user.userId,bean,organization,entity.callBack)
                    }

                }catch (e:Exception){
                    com.jess.arms.e.b.a("数据转换错误")
                }
            }

            "getChildrenDictionaryListByFieldCode" -> {
                // Clears earlier conditions. Only two field codes are answered, each through
                // queryDictionary; any other field code gets no reply.
                offlineCacheEntity = null
                val fieldCode = mParams["fieldCode"] as String
                val organization = mParams["organizationId"] as String
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organization)!!

                if (result) {

                    if (fieldCode == YFStatusCode.TRASBOTTLE.key) {

                        queryDictionary(organization, "GET_CHILDREN_DICTIONARY_LIST_BY_FIELD_CODE_TRASBOTTLE", entity.callBack)

                    } else if (fieldCode == YFStatusCode.MEDICALWASTETYPE.key) {

                        queryDictionary(organization,"GET_CHILDREN_DICTIONARY_LIST_BY_FIELD_CODE_MEDICAL_WASTE_TYPE",entity.callBack)
                    }
                }
            }

            "getMedicalCodeList" -> {
                //获取医疗代码
                val wasteType = mParams["wasteType"] as Double
                val medicalWasteCode = mParams["medicalWasteCode"] as String
                val organization = mParams["organizationId"] as String
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organization)!!
                if (result) {
                    // Must run before sendCachedResult, which reads the conditions stored here;
                    // for example wasteType 1.0 with code A01 later matches only a cached item
                    // having both values.
                    sendOfflineCacheList(
                        organization,
                        wasteType,
                        medicalWasteCode,
                        "",
                        "",
                        0.0,
                        null
                    )

                    sendCachedResult("GET_MEDICAL_CODE_LIST",offlineCacheEntity,entity.callBack)
                }
            }

            "queryMultiTypeSubList" -> {
                val organization = mParams["organizationId"] as String
                // The Double cast relies on Gson parsing the number; an integer-typed value would
                // not reach here as Integer.
                val wasteType = mParams["wasteType"] as Double
                // Only the first entry of this list is used when the cache is filtered.
                val medicalTypeList = mParams["medicalTypeList"] as ArrayList<String>

                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organization)!!
                if (result) {
                    sendOfflineCacheList(
                        organization,
                        wasteType,
                        "",
                        "",
                        "",
                        0.0,
                        medicalTypeList
                    )

                    sendCachedResult("QUERY_MULTI_TYPE_SUBLIST",offlineCacheEntity,entity.callBack)
                }
            }
            "offlineManageSubmit" ->{
                val organization = mParams["organizationId"] as String
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organization)!!
                if (result) {
                    sendOfflineCacheList(organization, 0.0, "", "", "", 0.0,null)
                    sendCachedResult("OFFLINE_MANAGE_SUBMIT",offlineCacheEntity,entity.callBack)
                }

            }

            "getAuthorizeUserList" -> {
                val organizationId = mParams["organizationId"] as String
                val department = mParams["department"] as String
                // department may be an empty string, which makes sendAuthorizeUsers ignore the
                // department when filtering.
                val permissionType = mParams["permissionType"] as Double
                val wasteType = mParams["wasteType"] as Double

                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organizationId)!!
                if (result) {
                    sendOfflineCacheList(organizationId, wasteType, "", "", department, permissionType,null)
                    sendCachedResult("GET_AUTHORIZE_USER_LIST",offlineCacheEntity,entity.callBack)
                }
            }

            "getAuthorizeUser" ->{
                val organizationId = mParams["organizationId"] as String
                val wasteType = mParams["wasteType"] as Double
                com.jess.arms.e.i_2.a("SJZ", "getAuthorizeUser")
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organizationId)!!
                if (result) {
                    sendOfflineCacheList(organizationId, 0.0, "", "", "", 0.0,null)
                    // wasteType 1.0 and 2.0 choose separate tags; any other value records
                    // conditions but sends no reply.
                    if(wasteType == 1.0){
                        sendCachedResult("GET_AUTHORIZE_USER_WASTE_TYPE_ONE",offlineCacheEntity,entity.callBack)
                    }else if(wasteType == 2.0){
                        sendCachedResult("GET_AUTHORIZE_USER_WASTE_TYPE_TWO",offlineCacheEntity,entity.callBack)
                    }
                }

            }

            "queryHardwareConfig" ->{
                val organizationId = mParams["organizationId"] as String
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organizationId)!!
                if (result) {
                    sendOfflineCacheList(organizationId, 0.0, "", "", "", 0.0,null)
                    sendCachedResult("QUERY_HARDWARE_CONFIG",offlineCacheEntity,entity.callBack)
                }
            }

            "getProcessConfig" ->{
                val organization = mParams["organizationId"] as String
                val result = presenter?.isOfflineEnabled(SpUtils.getInstance().user.userId, organization)!!
                if (result) {
                    sendOfflineCacheList(organization, 0.0, "", "", "", 0.0,null)
                    sendCachedResult("GET_PROCESS_CONFIG",offlineCacheEntity,entity.callBack)
                }
            }


            /** 直接连接蓝牙 */
            "appAutoConnectBle" -> {

                // Name falls back to the address when empty. A device whose type equals
                // BleType.SJC.code goes to the scale manager and any other type to the presenter,
                // for example a deviceType of 3.0 becoming 3 through Number.toInt. An empty
                // address connects nothing.
                val mac = mParams["deviceAddress"] as String
                var name = mParams["deviceName"] as String
                val type = (mParams["deviceType"] as Number).toInt()

                if (name == "") {
                    name = mac
                }
                if (!mac.isNullOrEmpty() && mac.isNotEmpty()) {

                    if(BleType.SJC.code == type){
                        scaleDevice.name = name
                        scaleDevice.address = mac
                        bleScaleManager!!.connect(scaleDevice)
                    }else{
                        presenter?.connectBluetooth(mac) //连接蓝牙
                    }

                }
            }

            "appDisConnectBle" -> {
                // The presenter receives the scale manager to disconnect it.
                presenter?.disconnectScale(bleScaleManager)
            }

            "appDownloadFile" -> presenter!!.downloadFile(entity.callBack, mParams)

            "appBarcodescannerScan" ->{
                // With a fragment the scan intent is launched through launchForResult so the
                // fragment receives it. Otherwise initiateScan uses the activity. Either way
                // onActivityResult recognizes the result through parseActivityResult.
                if (fragment != null) {
                    val activity = fragment?.getActivity2()
                    val intentIntegrator = IntentIntegrator(activity)
                    val codeType = mParams["codeType"]
                    if (codeType != null) {
                        // codeType is optional; when present it is passed on as an int extra named
                        // type.
                        intentIntegrator.addExtra("type", (codeType as Number).toInt())
                    }
                    intentIntegrator.addExtra("callBack", entity.callBack)
                    intentIntegrator.setOrientationLocked(false).setCaptureActivity(ScanActivity::class.java)
                    launchForResult(intentIntegrator.createScanIntent(), 49374)
                } else {
                    val intentIntegrator = IntentIntegrator(mActivity)
                    val codeType = mParams["codeType"]
                    if (codeType != null) {
                        intentIntegrator.addExtra("type", (codeType as Number).toInt())
                    }
                    intentIntegrator.addExtra("callBack", entity.callBack)
                    intentIntegrator.setOrientationLocked(false)
                    intentIntegrator.setCaptureActivity(ScanActivity::class.java)
                    intentIntegrator.initiateScan()
                }
            }

            //扫描蓝牙连接
            "appScanBluetooth" -> {
                //如果定位服务未开启
                if (!LocationUtils.isLocationEnabled(com.jess.arms.e.b.b())) {
                    //跳转到定位设置
                    LocationUtils.toOpenGPS(mActivity)
                    // With location services off the settings screen opens and the call ends, so
                    // the page must call again afterwards.
                    return
                }

                try {
                    // A missing or non-Double connectType only logs the exception and keeps the
                    // previous value.
                    connectType = (mParams["connectType"] as Double).toInt()
                } catch (e: Exception) {
                    j.a.a.a(e)
                }
                if (connectType == 4) {
                    com.jess.arms.e.b.a("已选择扫描枪")
                } else {
                    val mContext = com.jess.arms.e.b.b()
                    val intent = Intent(mContext, DeviceListActivity::class.java)
                    intent.putExtra("connectType", connectType)
                    com.jess.arms.e.i_2.a("SJZ", "connectType:$connectType")
                    // The chosen device returns in branch 1 of onActivityResult.
                    launchForResult(intent, 1)
                }
            }

            "appMediaStartRecord" -> presenter!!.startMediaRecord()

            "appMediaStopRecord" ->{
                //结束录音
               presenter!!.stopMediaRecord(entity.callBack,mParams)
            }

            "appAudioStartRecord" ->{
                // The stop and cancel calls that follow rely on the presenter holding the
                // recording started here.
                presenter!!.startAudioRecord()
            }
            "appAudioCancelRecord" ->{
                //取消录音
                presenter!!.cancelAudioRecord()
            }

            "appAudioStopRecord" -> presenter!!.stopAudioRecord(entity.callBack,mParams)

            "appMediaCancelRecord" ->{

                //取消录音
                presenter!!.cancelMediaRecord()
            }

            "appGotoWaterMask" -> {
                // The callback is stored before the location check. The water camera opens from
                // onLocationChanged once a fix arrives and uses request code 19.
                galleryCallBack = entity.callBack

                if (!LocationUtils.isLocationEnabled(com.jess.arms.e.b.b())) {
                    //跳转到定位设置
                    LocationUtils.toOpenGPS(mActivity)
                    return
                }
                locationClient?.startLocation()
            }

            "appNewGotoWaterMask" -> {
                // Same flow as appGotoWaterMask, but onLocationChanged launches with request code
                // 25, whose result goes through uploadFile instead of uploadWaterMaskImage.
                galleryCallBack = entity.callBack

                if (!LocationUtils.isLocationEnabled(com.jess.arms.e.b.b())) {
                    //跳转到定位设置
                    LocationUtils.toOpenGPS(mActivity)
                    return
                }
                locationClient?.startLocation()
            }

            "appNewCameraUpload" ->{
                //新开启拍照上传
                val filePath = c_2.a(com.jess.arms.e.b.b())

                com.jess.arms.e.j_2.a("NEW_CAMERA_UPLOAD  filePath===> $filePath")
                cameraCallBack = entity.callBack
                var picture:PictureSelector? = null
                // A listener receives this photo directly, so no onActivityResult branch is
                // involved.
                picture = if(null == fragment) PictureSelector.create(mActivity) else  PictureSelector.create(fragment)
                picture.openCamera(PictureMimeType.ofImage())
                        .setOutputCameraPath(filePath)
                        .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                        .loadImageEngine(ImageLoaderProvider.createEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>) {

                                val path = Gson().toJson(result)
                                com.jess.arms.e.j_2.a("上传图片路径 selectList==>$path")
                                // Only the first returned item is used.
                                val localMedia = result[0]
                                com.jess.arms.e.j_2.a("上传图片路径 localMedia==>${Gson().toJson(result)}")
                                var picPath = ""
                                // androidQToPath wins when non-empty, otherwise path, otherwise an
                                // empty string; a media with path /a.jpg and androidQToPath /q.jpg
                                // uploads /q.jpg.
                                if (!TextUtils.isEmpty(localMedia.path)) {
                                    picPath = localMedia.path
                                }

                                //如果是android q 版本单独处理
                                if (!TextUtils.isEmpty(localMedia.androidQToPath)) {
                                    picPath = localMedia.androidQToPath
                                }

                                // cameraCallBack, mParams and requestCode are read when the photo
                                // returns, so a JS call arriving meanwhile changes what is sent.
                                presenter!!.uploadFile(picPath,cameraCallBack, mParams, requestCode, true)
                            }

                            // Cancelling sends nothing to the page.
                            override fun onCancel() {
                            }
                        })

            }

            "appCameraUpload" ->{
                val filePath = c_2.a(com.jess.arms.e.b.b())
                // The photo returns in branch 3 of onActivityResult.
                cameraCallBack = entity.callBack
                var picture:PictureSelector? = null
                picture = if(null == fragment) PictureSelector.create(mActivity) else  PictureSelector.create(fragment)
                picture.openCamera(PictureMimeType.ofImage())
                        .setOutputCameraPath(filePath)
                        .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                        .loadImageEngine(ImageLoaderProvider.createEngine())
                        .forResult(3)
            }

            "appGalleryUpload" ->{
                //新开启图库上传
                galleryCallBack = entity.callBack
                // Unlike appNewGalleryUpload, the callback is stored before the configuration
                // check; 4 pairs with branch 4 of onActivityResult.
                if (buildImageSelectConfig() == null) {
                    return
                }
                com.yuyh.library.imgsel.a.a()
                    .a(fragment ?: mActivity, buildImageSelectConfig(), 4)
            }

            "appNewGalleryUpload" ->{
                //新开启图库上传
                if (buildImageSelectConfig() == null) {
                    return
                }
                galleryCallBack = entity.callBack
                // Paths return in branch 20, where each one goes through uploadFile.
                com.yuyh.library.imgsel.a.a()
                    .a(fragment ?: mActivity, buildImageSelectConfig(), 20)
            }

            "appNewFileUpload" ->{
                //文件上传
                fileCallBack = entity.callBack
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Any openable MIME type; branch 21 uploads the picked file through uploadImage
                // with the final flag false.
                launchForResult(intent, 21)
            }

            "appFileUpload" ->{
                //文件上传
                fileCallBack = entity.callBack
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Branch 5 sends the picked file through handleFileResult and uploadFile instead.
                launchForResult(intent, 5)
            }

            "appGetKerWeight" ->{
                lastMethodName = entity.methodName
                if (!TextUtils.isEmpty(thWeight)) {
                    // Spaces and plus signs are stripped, so "+ 12.5kg" becomes "12.5kg"; with no
                    // weight received yet there is no reply.
                    jsParams["weight"] = thWeight?.replace(" ", "")?.replace("+", "")
                    JsCallUtils.callJs(mWebView, entity.callBack, jsParams,requestCode)
                }
            }

            "appGetThWeight" -> {
                lastMethodName = entity.methodName
                if (!TextUtils.isEmpty(thWeight)) {

                    // Sends the stored weight unchanged.
                    jsParams["weight"] = thWeight
                    JsCallUtils.callJs(mWebView, entity.callBack, jsParams,requestCode)
                }
            }

            "appGetSjWeight" ->{
                //蓝牙电子秤获取重量
                lastMethodName = entity.methodName
                // Reads the weight of the device last reported by the scale manager, with no
                // emptiness check.
                jsParams["weight"] = scaleDevice.weight
                JsCallUtils.callJs(mWebView, entity.callBack, jsParams,requestCode)
            }


            "appConnectUsb" ->{
               // The presenter resets its USB state before the device list opens; the choice
               // returns in branch 2.
               presenter!!.resetUsb()
                val mContext = com.jess.arms.e.b.b()
                val intent = Intent(mContext, UsbDeviceList::class.java)
                launchForResult(intent, 2)
            }

            "appPdaPrint" ->{
                presenter!!.pdaPrint(mWebView, mParams, requestCode!!)
            }

            "appGetFileBase64" ->{
                var picture:PictureSelector? = null
                picture = if(null == fragment) PictureSelector.create(mActivity) else  PictureSelector.create(fragment)

                // One image from the gallery without a camera option; branch 7 returns it as
                // base64 to the fixed function appResFileBase64.
                picture.openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .maxSelectNum(1)
                        .loadImageEngine(ImageLoaderProvider.createEngine())
                        .forResult(7)

            }

            "appGetCacheSize" ->{
                presenter!!.getCacheSize(entity.callBack)
            }

            "appClearCache" ->{
                presenter!!.clearCache(entity.callBack)
            }

            /**
             * 获取高德定位
             */
            "appGetGaoDeLocation" ->{
                gaodeCallBack = entity.callBack
                // Every successful fix goes to gaodeCallBack; nothing happens when the location
                // client was never created.
                locationClient?.startLocation()
            }

            "yFOfflineCameraUpload" ->{

                //新开启拍照上传
                cameraCallBack = entity.callBack
                var picture:PictureSelector? = null
                picture = if(null == fragment) PictureSelector.create(mActivity) else  PictureSelector.create(fragment)
                // Branch 18 returns the photo through sendImagePath as base64 plus path.
                picture.openCamera(PictureMimeType.ofImage())
                        .setOutputCameraPath(c_2.a(com.jess.arms.e.b.b()))
                        .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                        .loadImageEngine(ImageLoaderProvider.createEngine())
                        .forResult(18)
            }

            "yFOfflineImageLocal" -> {
                //本地图库上传
                if (buildImageSelectConfig() == null) {
                    return
                }
                galleryCallBack = entity.callBack
                // Branch 16 returns each chosen path as base64 plus path.
                com.yuyh.library.imgsel.a.a()
                        .a(fragment ?: mActivity, buildImageSelectConfig(), 16)
            }

            "appLoadH5Success" -> {
                //H5页面加载成功
                fragment?.onH5LoadSuccess()

                //H5加载完成后补发缓存的NFC ID
                if (null != pendingNfcId) {
                    // Re-posts the saved id to the nfcGetId event. pendingNfcId is not cleared, so
                    // each later load of the page posts the same id again.
                    EventBus.getDefault().post(pendingNfcId, "nfcGetId")
                }
            }

            "nfcGetId" -> {
                val suppoert: Activity? = if(null != fragment){
                    fragment?.activity
                }else{
                    mActivity
                }
                //启动NFC
                NfcUtils(suppoert)

                // Stored after NFC starts; onNfcGetId sends the next id here once and then empties
                // it.
                nfcCallBack = entity.callBack
            }

            "transportCache" -> presenter?.transportCache()

            "appCloseMultiChoose" -> com.jess.arms.c.j_2.a().a(true, "hideYsMulit")

            else -> {
            }
        }
    }

    /**
     * Always answers: the first cached row's data, or an empty string when no row exists.
     */
    private fun queryDictionary(organization: String, tag: String, methodName: String?) {
        val manager = DbUtil.getInstance(com.jess.arms.e.b.b())
        val list = manager.queryServices(SpUtils.getInstance().user.userId, tag, organization, "cache")
        if (!list.isNullOrEmpty()) {
            JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, list[0].data, requestCode)
        } else {
            JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, "", requestCode)
        }
    }

    /**
     * Both methods in this class subscribe to scanCode, so every posted array reaches both. This
     * one needs at least three elements and sends equipmentNo and id to the function named by the
     * first element.
     */
    @Subscriber(tag = "scanCode")
    fun onInputCodeEvent(ss: Array<String>?) {
        if (null != ss) {
            jsParams.clear()
            val cacheName = ss[0]
            val equipmentNo = ss[1]
            val id = ss[2]
            jsParams["equipmentNo"] = equipmentNo
            jsParams["id"] = id

            JsCallUtils.callJs(mWebView, cacheName, jsParams,requestCode)
        }
    }

    /**
     * Passes the second element as a JS string literal to the function named by the first.
     */
    @Subscriber(tag = "scanCode")
    fun onScanEvent(ss: Array<String>?) {
        if (null != ss) {
            val cacheName = ss[0]
            val data = ss[1]
            mWebView.loadUrl("javascript:$cacheName(${jsStringLiteral(data)})")
        }
    }

    @Subscriber(tag = "thWeight")
    fun onThWeightEvent(weight: String?) {
        // Only stored; the page receives it when it calls a weight getter.
        thWeight = weight
    }

    /**
     * Counts every event, even an empty one. The first image path is uploaded when the count
     * reaches 2, so with non-empty lists events 2, 4, 6 upload and 1, 3, 5 do not.
     */
    @Subscriber(tag = "h5WaterMaskImage")
    fun onH5WaterMaskImage(imageList: List<String>) {
        waterMaskCount++
        if (imageList.isNotEmpty() && waterMaskCount == 2) {
            presenter!!.uploadWaterMaskImage(imageList[0], galleryCallBack, mParams, requestCode, true)
            waterMaskCount = 0
        }
    }

    @Subscriber(tag = "nfcGetId")
    fun onNfcGetId(id: String) {
        // Holds the lock on this object while delivering. A pending callback gets the id once and
        // is then cleared, and nfcResult receives every id.
        synchronized(this) {
            com.jess.arms.e.j_2.a("nfcCallName", "nfcCallName===>" + nfcCallBack + "|| id===>" + id)
            if (!TextUtils.isEmpty(nfcCallBack)) {
                mWebView.loadUrl(JsCallUtils.stringCallUrl(nfcCallBack, id))
                nfcCallBack = ""
            }
            try {
                val url = JsCallUtils.stringCallUrl("nfcResult", id)
                com.jess.arms.e.j_2.a("Nfc callback id====》$url")
                mWebView.loadUrl(url)
            } catch (e: Exception) {
                com.jess.arms.e.j_2.a("错误===》" + e.message)
            }
        }
    }

    @Subscriber(tag = "screen_off_on")
    fun onScreenOnOffCallback(screenOn: Boolean) {
        // Only screen-off is reported, to screenOff with a placeholder map and the fixed request
        // code 200.
        if (!screenOn) {
            val map = HashMap<String, Any>()
            map["test"] = "test"
            JsCallUtils.callJs(mWebView, "screenOff", map, "200")
        }
    }

    @Subscriber(tag = "bluetoothDeviceConnect")
    fun bluetoothDeviceConnect(device: BluetoothDevice) {

        // A missing or empty name falls back to the address; an empty address connects nothing.
        val address = device.address
        var name = device.name
        if (name == null || name == "") {
            name = address
        }
        if (address.length > 0) {

            // The scale manager is used after appGetSjWeight or when connectType is 3. Every other
            // case, including 5, goes to presenter.connectBluetooth.
            if (("appGetSjWeight" == lastMethodName || connectType == 3)) {
                scaleDevice.name = name
                scaleDevice.address = address
                bleScaleManager!!.connect(scaleDevice)
            }else if(connectType == 5){
                presenter?.connectBluetooth(address) //连接蓝牙
            }else {
                presenter?.connectBluetooth(address) //连接蓝牙
            }
        }
    }

    @Subscriber(tag = "bluetoothDeviceDisconnect")
    fun onBlueToothConnectEvent(connected: Boolean) {
        jsParams.clear()
        // Reports the flag to appBleConnectedFun with the current request code.
        jsParams["isConnected"] = connected

        JsCallUtils.callJs(mWebView,"appBleConnectedFun",jsParams,requestCode)
    }


    @Subscriber(tag = "xmgScannerCode")
    fun onXmgEvent(code: String) {
        com.jess.arms.e.j_2.a("XMG", "XMG回调====》$code")
        // An empty request code still passes this null check. The code is trimmed of leading and
        // trailing characters up to space before it is sent to appResXmgCode.
        if (requestCode != null) {
            val map = HashMap<String, Any>()
            map["requestCode"] = requestCode!!
            map["scanCode"] = code.trim { it <= ' ' }
            mWebView.loadUrl(JsCallUtils.mapCallUrl("appResXmgCode", map))
        }
    }

    /**
     * Scan results are checked first for any request code, because parseActivityResult returns
     * null for codes that are not scans. Non-OK results then stop, and the remaining codes match
     * the numbers passed when each picker was launched. Any exception inside is caught and
     * dropped, so a failing branch sends nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        try {
            val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
            if (scanResult != null) {
                if (scanResult.contents != null) {

                    /**
                     * 获取传递的参数
                     */
                    val type = intent?.getIntExtra("type", 0)
                    // The JS function comes from the result intent's callback extra, and the
                    // content is encoded by jsStringLiteral.
                    val sb = StringBuilder()
                            .append("javascript:")
                            .append(intent?.getStringExtra("callback"))
                            .append("(")
                            .append(jsStringLiteral(scanResult.contents))
                            .append(")")
                    val url = sb.toString()

                    //调用h5接口
                    com.jess.arms.e.j_2.a("扫描二维码内容回调$url")
                    mWebView.loadUrl(url)

                } else {
                    com.jess.arms.e.j_2.a("扫描二维码没有内容")
                }
            }

            if (resultCode != Activity.RESULT_OK) {
                return
            }
            // Inside this method the parameter shadows the field, so this.requestCode is the JS
            // request code echoed to the page.
            when (requestCode) {
                //新水印相机返回
                25 -> {

                    if (intent != null) {
                        val imagePath = intent.getStringExtra("result")
                        if (imagePath != null) {
                            // Result of the water camera launched with 25; a missing result extra
                            // sends nothing.
                            presenter!!.uploadFile(imagePath, galleryCallBack, mParams,this.requestCode,true)
                        }
                    }
                }

                //离线缓存本地图库
                16 -> {
                    if (intent != null) {
                        val files = intent.getStringArrayListExtra("result")
                        if (files != null) {
                            for (path in files) {
                                // Each path is sent separately, so choosing three images calls
                                // galleryCallBack three times.
                                JsCallUtils.callJsResultWithPath(mWebView, galleryCallBack, JsCode.SUCCESS.code, presenter?.fileToBase64(path), path, this.requestCode)
                            }
                        }
                    }
                }

                //蓝牙设备选择返回
                1 -> {

                    if (intent != null) {
                        val address = intent.getStringExtra("device_address")
                        if (address != null) {
                            var name = intent.getStringExtra("device_Name")
                            if (name == null || name == "") {
                                name = address
                            }
                            if (address.length > 0) {
                                // Same routing as bluetoothDeviceConnect, except connectType 5 has
                                // no separate case here.
                                if (("appGetSjWeight" == lastMethodName) || connectType == 3) {
                                    scaleDevice.name = name
                                    scaleDevice.address = address
                                    bleScaleManager!!.connect(scaleDevice)
                                } else {
                                    presenter?.connectBluetooth(address) //连接蓝牙
                                }
                            }
                        }
                    }

                }

                //USB设备选择返回
                2 -> {
                    if (intent != null) {
                        val usb_name = intent.getStringExtra("usb_name")
                        // Looks up the chosen device by name; when none is found the page receives
                        // NO_USB on appResConnectUsb.
                        val usb = com.jess.arms.util.ArmsUtils.getUsbDevice(mActivity, usb_name)
                        //没有找到usb设备
                        if (usb == null) {
                            JsCallUtils.callJsResult(mWebView, "appResConnectUsb", JsCode.NO_USB.code, JsCode.NO_USB.msg, this.requestCode)
                            return
                        }
                        val hasPermission = usbManager!!.hasPermission(usb)
                        if (hasPermission) {
                            // Connects at once when permission exists, unless deviceType equals
                            // 1152. Otherwise a permission request is made, and its answer returns
                            // as a USB_PERMISSION broadcast to DeviceStateReceiver.
                            if (DeviceConnFactoryManager.deviceType != 1152) {
                                presenter!!.connectUsb(usb)
                            }
                        } else {
                            //没有权限询问用户是否授予权限
                            usbPermissionIntent = PendingIntent.getBroadcast(mActivity, 0, Intent("com.android.example.USB_PERMISSION"), 0)
                            usbManager!!.requestPermission(usb, usbPermissionIntent)
                        }
                    }
                }
                3 -> {
                    // 图片选择结果回调
                    val localMedia = PictureSelector.obtainMultipleResult(intent)
                    // Only the first selected media is uploaded.
                    val media = localMedia[0]
                    presenter?.uploadCameraImage(media, cameraCallBack, mParams, this.requestCode)
                }

                4 -> {
                    if (intent != null) {
                        val files = intent.getStringArrayListExtra("result")
                        if (files != null) {
                            for (path in files) {
                                com.jess.arms.e.i_2.a("SJZ", "上传路径：$path")
                                presenter!!.uploadImage(path,galleryCallBack,mParams, this.requestCode, true)
                            }
                        }
                    }
                }

                5 -> handleFileResult(intent) //文件上传

                6 -> {

                    presenter!!.uploadImage(tempImageFile?.absolutePath, galleryCallBack,mParams,this.requestCode!!,true)
                }
                7 -> {

                    // 图片选择结果回调
                    val selectList : List<LocalMedia> = PictureSelector.obtainMultipleResult(intent)
                    val localMedia : LocalMedia = selectList[0]

                    jsParams.clear()
                    // The base64 goes to the fixed function appResFileBase64, not to a stored
                    // callback.
                    jsParams["file"] = presenter?.toBase64(localMedia)
                    JsCallUtils.callJs(mWebView, "appResFileBase64", jsParams,this.requestCode)
                }

                //证件上传拍照
                8 -> {
                    val selectList : List<LocalMedia> = PictureSelector.obtainMultipleResult(intent)
                    val media = selectList[0]
                    // The first photo is uploaded as a credentials photo to cameraCallBack.
                    presenter?.uploadCredentialsPhoto(media, cameraCallBack, mParams, this.requestCode)
                }

                //证件上传本地
                9 -> {
                    if (intent != null) {
                        val files = intent.getStringArrayListExtra("result")
                        if (files != null) {
                            for (path in files) {
                                // Each chosen path is uploaded separately as a credentials image.
                                presenter!!.uploadCredentialsImage(path,galleryCallBack,mParams, this.requestCode,true)
                            }
                        }
                    }
                }

                //离线缓存拍照
                18 -> {
                    val selectList : List<LocalMedia> = PictureSelector.obtainMultipleResult(intent)
                    sendImagePath(selectList[0])
                }

                //水印相机返回
                19 -> {
                    if (intent != null) {
                        val imagePath = intent.getStringExtra("result")
                        if (imagePath != null) {
                            // Result of the water camera launched with 19; a missing result extra
                            // sends nothing.
                            presenter!!.uploadWaterMaskImage(imagePath, galleryCallBack, mParams,this.requestCode,true)
                        }
                    }
                }

                20 -> {
                    if (intent != null) {
                        val files = intent.getStringArrayListExtra("result")
                        if (files != null) {
                            for (path in files) {
                                presenter!!.uploadFile(path, galleryCallBack,mParams, this.requestCode,true)
                            }
                        }
                    }
                }

                21 -> {
                    //文件上传
                    try {
                        val selectedFile = intent?.data!!
                        // The content URI is resolved to a path first; a missing URI throws inside
                        // the try and is only printed.
                        presenter!!.uploadImage(FileUtils.getUriPath(com.jess.arms.e.b.b(), selectedFile), fileCallBack, mParams, this.requestCode, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                22 -> {
                    // 图片选择结果回调
                    val localMedia = PictureSelector.obtainMultipleResult(intent)
                    val path = Gson().toJson(localMedia)
                    com.jess.arms.e.j_2.a("上传图片路径 selectList==>$path")
                    val media = localMedia[0]
                    com.jess.arms.e.j_2.a("上传图片路径 localMedia==>${Gson().toJson(media)}")
                    var picPath = ""
                    if (!TextUtils.isEmpty(media.path)) {
                        picPath = media.path
                    }
                    //如果是android q 版本单独处理
                    if (!TextUtils.isEmpty(media.androidQToPath)) {
                        picPath = media.androidQToPath
                    }
                    presenter!!.uploadFile(picPath,cameraCallBack, mParams, this.requestCode, true)
                }

            }
        } catch (e: Exception) {
        }

    }

    //处理文件返回
    private fun handleFileResult(intent: Intent?) {

        // A result without data throws at !!, and the exception is only printed, so the page gets
        // no reply.
        try {
            val selectedFile = intent?.data!!
            // 文件上传
            com.jess.arms.e.i_2.a("SJZ", "文件路径：$selectedFile")
            presenter!!.uploadFile(FileUtils.getUriPath(com.jess.arms.e.b.b(), selectedFile), fileCallBack,mParams,requestCode,false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到水印拍照
     */
    private fun startWaterCamera(map: LinkedTreeMap<String,Any>,requestCode: Int) {

        val intent = Intent(mActivity, WaterCameraActivity::class.java)
        intent.putExtra("orgId", map["orgId"] as String)
        intent.putExtra("address", address)
        intent.putExtra("city",city)
        intent.putExtra("codeArray", map["codeArray"] as ArrayList<String>)
        intent.putExtra("h5ToAndroid", true)//是否H5调起
        launchForResult(intent, requestCode)
    }

    private fun launchForResult(intent: Intent, requestCode: Int) {
        // fragment?.startActivityForResult evaluates to Unit when the fragment exists, so the
        // activity launches only when fragment is null.
        fragment?.startActivityForResult(intent, requestCode) ?: mActivity.startActivityForResult(intent, requestCode)
    }

    /**
     * 将文本编码为 JS 字符串字面量（用于 javascript: URL）
     */
    private fun jsStringLiteral(value: String?): String {
        // Gson output is a quoted and escaped JSON string. The % sign is replaced because a
        // javascript: URL is percent-decoded before it runs, so 50% reaches the page as 50%. A
        // null value becomes the literal null.
        return gson.toJson(value).replace("%", "\\u0025")
    }

    /**
     * 将拍照后的图片返回给js回调
     */
    private fun sendImagePath(localMedia: LocalMedia?) {
        var picPath = ""
        if (null != localMedia) {

            if (!TextUtils.isEmpty(localMedia.path)) {
                picPath = localMedia.path
            }

            //如果是android q 版本单独处理
            if (!TextUtils.isEmpty(localMedia.androidQToPath)) {
                picPath = localMedia.androidQToPath
            }
        }

        // Without any usable path only a message is shown and cameraCallBack gets nothing.
        if (TextUtils.isEmpty(picPath)) {
            com.jess.arms.e.b.a("路径不存在")
        } else {
            JsCallUtils.callJsResultWithPath(mWebView, cameraCallBack, JsCode.SUCCESS.code, presenter?.fileToBase64(picPath), picPath,requestCode)
        }
    }


    /**
     * 回收资源
     */
    fun release() {

        presenter?.disconnectScale(bleScaleManager)

        usbManager = null
        waterMaskCount = 0

        offlineCacheEntity = null

        mActivity.unregisterReceiver(usbReceiver)

        // Null when the agreement was never accepted, and then skipped.
        locationClient?.run {
            stopLocation()
            onDestroy()
        }

        presenter?.release()
        // Releases device connections through the static manager.
        DeviceConnFactoryManager.releaseAll()
        // initView registered this object on the event bus; a closed page hears no more events.
        com.jess.arms.c.j_2.a().b(this)
    }


    fun onResume() {
    }

    fun onPause() {
    }

    companion object {

        /**
         * Shared by every instance and kept after posting, so it survives page recreation.
         */
        private var pendingNfcId: String? = null

        /**
         * 保存待发送的NFC ID
         * @param nfcId NFC ID
         */
        fun sendNfcId(nfcId: String?) {
            pendingNfcId = nfcId
        }
    }

    private fun sendBleConnectState(connected: Boolean,name: String,address: String,type: Int){
        // Clears the shared map first so only the four connection keys reach appBleConnectedFun.
        jsParams.clear()
        jsParams["isConnected"] = connected
        jsParams["deviceName"] = name
        jsParams["deviceAddress"] = address
        jsParams["deviceType"] = type
        JsCallUtils.callJs(mWebView, "appBleConnectedFun", jsParams, requestCode)
    }

    /**************************************************离线缓存状态*********************************************************/

    //同步离线缓存的总数
    @Subscriber(tag = "offlineSize")
    fun getSize(requested: Boolean) {
        // Answers with the organization of the latest JS call and the fixed function
        // yFOfflineGetDataTotalCFun; before any call, reading mParams throws.
        offlineSizeRequested = requested
        if (offlineSizeRequested){
            val organization = mParams["organizationId"] as String
            sendOfflineDataTotal(organization,"yFOfflineGetDataTotalCFun")
        }
    }

    /**
     * 上传离线医废录入数据，没有则上传离线医废入库数据
     * @param organization 机构ID
     * @param methodName 前端回调方法
     */
    private fun sendOfflineData(organization: String, methodName: String?) {

        val manager = DbUtil.getInstance(com.jess.arms.e.b.b())
        // A tag with no row yields an empty list rather than null.
        val offlineList = manager.queryServices(SpUtils.getInstance().user.userId, "YF_OFFLINE_SYNC_WASTE_INPUT", organization, "cache")
        // A tag with no row counts as having no data. Input records
        // are uploaded first. In-storage records are uploaded only by a call that finds no input
        // records, so both kinds are never sent in one call.
        if (offlineList.firstOrNull()?.data.isNullOrEmpty()) {

            com.jess.arms.e.b.a("没有医废录入离线数据")

            val offlineList2 = DbUtil.getInstance(com.jess.arms.e.b.b()).queryServices(SpUtils.getInstance().user.userId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", organization, "cache")
            if (offlineList2.firstOrNull()?.data.isNullOrEmpty()) {
                com.jess.arms.e.b.a("没有医废入库离线数据")
                // With nothing stored the page still receives SUCCESS with empty data.
                JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, "", requestCode)
            } else {
                //有数据上传
                val data = offlineList2[0].data
                presenter?.syncWasteInStorage(mWebView, organization, data, methodName,requestCode)
            }
        } else {
            //有数据上传
            presenter?.syncWasteInput(mWebView, organization, offlineList[0].data, methodName,requestCode)
        }
    }

    /**
     * 返回离线医废录入与入库数据的总数
     * @param organization 机构ID
     * @param methodName 前端回调方法
     */
    private fun sendOfflineDataTotal(organization: String, methodName: String?) {

        // The total is the number of stored input records plus in-storage records, each counted
        // from its JSON array. For example, 3 inputs and 2 storages send "5" as a string. A tag
        // with no row counts as zero.
        val syncWasteInput = DbUtil.getInstance(com.jess.arms.e.b.b()).queryServices(SpUtils.getInstance().user.userId, "YF_OFFLINE_SYNC_WASTE_INPUT", organization, "cache")
        var inStorageCount = 0
        val inputCount: Int
        if (!syncWasteInput.firstOrNull()?.data.isNullOrEmpty()) {
            var inputList = ArrayList<SyncWasteInput>()
            inputList = com.jess.arms.e.d_2.a<ArrayList<SyncWasteInput>>(syncWasteInput[0].data, object : TypeToken<ArrayList<SyncWasteInput>>() {}.type)
            inputCount = inputList.size
            inputList.clear()
        } else {
            inputCount = 0
        }

        val syncWasteInStorage = DbUtil.getInstance(com.jess.arms.e.b.b()).queryServices(SpUtils.getInstance().user.userId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", organization, "cache")
        if (!syncWasteInStorage.firstOrNull()?.data.isNullOrEmpty()) {
            var inStorageList = ArrayList<SyncWasteInStorage>()
            inStorageList = com.jess.arms.e.d_2.a<ArrayList<SyncWasteInStorage>>(syncWasteInStorage[0].data, object : TypeToken<ArrayList<SyncWasteInStorage>>() {}.type)
            inStorageCount = inStorageList.size
            inStorageList.clear()
        }

        // Reaches the page as SUCCESS with the count as a string.
        JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, (inputCount + inStorageCount).toString(), requestCode)
    }

    /**
     * 删除所有离线数据
     * @param organizationId
     * @param methodName
     */
    private fun sendOfflineDataDelete(organizationId: String, methodName: String?) {

        val db = DbUtil.getInstance(com.jess.arms.e.b.b())

        val deleteCount = db.deleteService(SpUtils.getInstance().user.userId, organizationId)

        if (deleteCount > 0) {

            com.jess.arms.e.b.a("删除所有数据成功")
            JsCallUtils.callJsResult(mWebView, methodName, JsCode.DELETE_DATA_SUCCESS.code, JsCode.DELETE_DATA_SUCCESS.msg,requestCode)

            presenter?.requestOfflineDataTotal(mWebView,SpUtils.getInstance().user.userId, organizationId,0, methodName,requestCode)

        } else if (deleteCount == 0) {
            JsCallUtils.callJsResult(mWebView, methodName, JsCode.DELETE_DATA_SUCCESS.code, JsCode.DELETE_DATA_SUCCESS.msg,requestCode)
            com.jess.arms.e.b.a("删除所有数据成功")

            presenter?.requestOfflineDataTotal(mWebView, SpUtils.getInstance().user.userId, organizationId,0, methodName,requestCode)
        } else {
            JsCallUtils.callJsResult(mWebView, methodName, JsCode.DELETE_DATA_FAILED.code, JsCode.DELETE_DATA_FAILED.msg,requestCode)
            com.jess.arms.e.b.a("删除数据失败")
        }
    }

    /***************************************************离线缓存返回数据******************************************************/

    /**
     * 保存离线缓存的查询条件
     */
    private fun sendOfflineCacheList(organization: String, wasteType: Double, medicalCode: String, equipmentNo: String, department: String, permissionType: Double, medicalTypeList:ArrayList<String>?) {

        // Only stores the conditions for the sendCachedResult call that follows; nothing is sent.
        offlineCacheEntity = null
        offlineCacheEntity = YfOfflineCachingEntity(organization,wasteType,medicalCode,equipmentNo,department,permissionType,medicalTypeList)
    }

    /**
     * 查询缓存表中的医废代码列表
     * @param cacheData 缓存数据
     * @param entity 查询条件
     * @param methodName 前端回调方法
     */
    private fun sendMedicalCodeList(cacheData: String?, entity: YfOfflineCachingEntity?, methodName: String?) {
        var isEqual = false
        //离线存储的json解析成列表
        if (cacheData.isNullOrEmpty()) return
        val arr = JsonParser().parse(cacheData).asJsonArray
        for(objChild in arr) {

            val bean = gson.fromJson(objChild, MedicalCodeListItemEntity::class.java)

            if (entity?.medicalWasteCode == bean.medicalCode && entity?.wasteType == bean.wasteType) {
                JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, com.jess.arms.e.d_2.a(bean),requestCode)
                isEqual = true
                break
            }
        }
        if (!isEqual)//不相等返回false
            JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, "false",requestCode)
    }

    /**
     * 查询缓存表中的医废代码二级列表
     * @param cacheData 缓存数据
     * @param entity 查询条件
     * @param methodName 前端回调方法
     */
    private fun sendMultiTypeSubList(cacheData: String?, entity: YfOfflineCachingEntity?, methodName: String?) {

        // Null or empty data returns without a reply.
        if (cacheData.isNullOrEmpty()) return

        com.jess.arms.e.i_2.a("SJZ", "queryMultiTypeSubList获取数据：$cacheData")

        val arr = JsonParser().parse(cacheData).asJsonArray

        for(objChild in arr) {

            val bean = gson.fromJson(objChild, QueryMultiTypeSubListItem::class.java)

            // Collects every item whose wasteType matches and whose medicalType equals the first
            // requested type. When a waste type matches, medicalTypeList must be present and
            // non-empty, or this line throws.
            if (entity?.wasteType == bean.wasteType && entity?.medicalTypeList!![0] == bean.medicalType ) {
                multiTypeSubList.add(bean)
            }
        }

        //返回多条数据
        JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, com.jess.arms.e.d_2.a(multiTypeSubList),requestCode)
        multiTypeSubList.clear()
    }

    private fun sendAuthorizeUsers(cacheData: String?,entity: YfOfflineCachingEntity?, methodName: String?) {

        if (cacheData.isNullOrEmpty()) return
        // Cleared before filling and after sending so no earlier call's users remain.
        authorizeUserList.clear()
        val arr = JsonParser().parse(cacheData).asJsonArray

        for(obj in arr){
            val bean = gson.fromJson(obj, AuthorizeUserListItemEntity::class.java)

            // An empty or null department filters on wasteType and permissionType only. A
            // department such as D1 must also match, so users of other departments drop out.
            if (entity?.department.isNullOrEmpty()){
                if(entity?.wasteType == bean.wasteType && entity?.permissionType == bean.permissionType){
                    authorizeUserList.add(bean)
                }
            }else{
                if(entity?.department == bean.department && entity?.wasteType == bean.wasteType && entity?.permissionType == bean.permissionType){
                    authorizeUserList.add(bean)
                }
            }

        }

        JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, com.jess.arms.e.d_2.a(authorizeUserList), requestCode)
        authorizeUserList.clear()

    }

    /**
     * 保存离线医废入库数据，医废代码已存在时不保存
     * @param userId 用户ID
     * @param storage 医废入库数据
     * @param organization 机构ID
     * @param methodName 前端回调方法
     */
    private fun sendOfflineWasteStorage(userId: String?, storage: SyncWasteInStorage?, organization: String?, methodName: String?) {
        // Compares every medicalCode of the new record with those in every stored record. A stored
        // A and a new A plus B sends INFORMATION_ALREADY_EXISTS and saves nothing. When nothing is
        // found, the whole array is rewritten with the record appended.
        val list = DbUtil.getInstance(com.jess.arms.e.b.b()).queryServices(userId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", organization, "cache")
        var syncWasteInStorageList = ArrayList<SyncWasteInStorage>()
        // With no row for this tag the record starts a new list.
        val service = list.firstOrNull()
        com.jess.arms.e.b.a("保存同步离线医废入库")
        var isNew = true
        if (service != null && !service.data.isNullOrEmpty()) {
            val jsonArray = JsonParser().parse(service.data).asJsonArray
            jsonArray.forEachIndexed { _, element ->
                gson.fromJson(element, SyncWasteInStorage::class.java).inStorageWasteDtoList.forEachIndexed { _, cached ->
                    storage?.inStorageWasteDtoList?.forEachIndexed { _, item ->
                        if (cached.medicalCode == item.medicalCode) {
                            com.jess.arms.e.b.a("医废信息已存在")
                            // Sent once for each matching pair, so several duplicates produce
                            // several callbacks.
                            JsCallUtils.callJsResult(mWebView, methodName, JsCode.INFORMATION_ALREADY_EXISTS.code, JsCode.INFORMATION_ALREADY_EXISTS.msg, requestCode)
                            isNew = false
                        }
                    }
                }
            }
            if (isNew) {
                syncWasteInStorageList = com.jess.arms.e.d_2.a<ArrayList<SyncWasteInStorage>>(service.data, object : TypeToken<ArrayList<SyncWasteInStorage>>() {}.type)
                syncWasteInStorageList.add(storage!!)
                OfflineCacheSaver.saveData(userId!!, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", organization!!, "cache", com.jess.arms.e.d_2.a(syncWasteInStorageList))
                JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, JsCode.SUCCESS.msg, requestCode)
            }
        } else {
            syncWasteInStorageList.add(storage!!)
            OfflineCacheSaver.saveData(userId!!, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", organization!!, "cache", com.jess.arms.e.d_2.a(syncWasteInStorageList))
            JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, JsCode.SUCCESS.msg, requestCode)
        }
        syncWasteInStorageList.clear()
    }

    /**
     * 保存离线医废录入数据，医废代码已存在时不保存
     * @param userId 用户ID
     * @param input 医废录入数据
     * @param organization 机构ID
     * @param methodName 前端回调方法
     */
    private fun sendOfflineWasteInput(userId: String?, input: SyncWasteInput?, organization: String?, methodName: String?) {
        // Same rule as sendOfflineWasteStorage, comparing wasteInfolist medical codes of the new
        // input record against every stored input record.
        val list = DbUtil.getInstance(com.jess.arms.e.b.b()).queryServices(userId, "YF_OFFLINE_SYNC_WASTE_INPUT", organization, "cache")
        com.jess.arms.e.b.a("保存同步离线医废录入")
        var syncWasteInputList = ArrayList<SyncWasteInput>()
        // With no row for this tag the record starts a new list.
        val service = list.firstOrNull()
        var isNew = true
        if (service != null && !service.data.isNullOrEmpty()) {
            val jsonArray = JsonParser().parse(service.data).asJsonArray
            jsonArray.forEachIndexed { _, element ->
                gson.fromJson(element, SyncWasteInput::class.java).wasteInfolist.forEachIndexed { _, cached ->
                    input?.wasteInfolist?.forEachIndexed { _, item ->
                        if (item.medicalCode == cached.medicalCode) {
                            com.jess.arms.e.b.a("医废信息已存在")
                            // Sent once for each duplicate pair, so the page may receive this
                            // several times.
                            JsCallUtils.callJsResult(mWebView, methodName, JsCode.INFORMATION_ALREADY_EXISTS.code, JsCode.INFORMATION_ALREADY_EXISTS.msg, requestCode)
                            isNew = false
                        }
                    }
                }
            }
            if (isNew) {
                syncWasteInputList = com.jess.arms.e.d_2.a<ArrayList<SyncWasteInput>>(service.data, object : TypeToken<ArrayList<SyncWasteInput>>() {}.type)
                syncWasteInputList.add(input!!)
                OfflineCacheSaver.saveData(userId!!, "YF_OFFLINE_SYNC_WASTE_INPUT", organization!!, "cache", com.jess.arms.e.d_2.a(syncWasteInputList))
                JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, JsCode.SUCCESS.msg, requestCode)
            }
        } else {
            syncWasteInputList.add(input!!)
            OfflineCacheSaver.saveData(userId!!, "YF_OFFLINE_SYNC_WASTE_INPUT", organization!!, "cache", com.jess.arms.e.d_2.a(syncWasteInputList))
            JsCallUtils.callJsResult(mWebView, methodName, JsCode.SUCCESS.code, JsCode.SUCCESS.msg, requestCode)
        }
        syncWasteInputList.clear()
    }

    //广播接收器
    inner class DeviceStateReceiver : BroadcastReceiver() {

        /**
         * Routes USB and printer broadcasts to connection state and page callbacks. The
         * action_query_printer_state and USB attach actions are registered but match no branch.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val deviceIndex: Int
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    isConnectUsbSuc = false
                    // The cast requires the detach broadcast to carry its device; a match with the
                    // presenter's current device is only logged.
                    val usbDevice = intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice
                    if (usbDevice == DeviceConnFactoryManager.getDeviceConnFactoryManagers()[presenter!!.getDeviceIndex()]
                            .getUsbDevice()) {
                        j.a.a.a("断开连接")
                    }
                }
                "action_connect_state" -> {
                    val state = intent.getIntExtra("state", -1)
                    // Missing extras read as -1. Only the 144 case checks that the id matches the
                    // presenter's device index, while the other states are reported for any id.
                    deviceIndex = intent.getIntExtra("id", -1)
                    when (state) {
                        // disconnected
                        144 -> if (presenter!!.getDeviceIndex() == deviceIndex) {
                            isConnectUsbSuc = false
                            JsCallUtils.sendCodeResultToWeb(
                                mWebView,
                                "appResConnectUsb",
                                JsCode.USB_DISCONNECT.a(),
                                JsCode.USB_DISCONNECT.b(),
                                requestCode
                            )
                        }
                        // connected
                        1152 -> {
                            isConnectUsbSuc = true
                            JsCallUtils.sendCodeResultToWeb(
                                mWebView,
                                "appResConnectUsb",
                                JsCode.USB_SUCCESS.a(),
                                JsCode.USB_SUCCESS.b(),
                                requestCode
                            )
                        }
                        // connecting
                        288 -> {
                            isConnectUsbSuc = false
                            com.jess.arms.e.b.a(com.jess.arms.e.b.a(R.string.str_cann_printer))
                            JsCallUtils.sendCodeResultToWeb(
                                mWebView,
                                "appResConnectUsb",
                                JsCode.USB_CONNECTING.a(),
                                JsCode.USB_CONNECTING.b(),
                                requestCode
                            )
                        }
                        // failed
                        576 -> {
                            isConnectUsbSuc = false
                            JsCallUtils.sendCodeResultToWeb(
                                mWebView,
                                "appResConnectUsb",
                                JsCode.USB_FAILED.a(),
                                JsCode.USB_FAILED.b(),
                                requestCode
                            )
                        }
                        else -> {
                        }
                    }
                }
                "com.android.example.USB_PERMISSION" -> synchronized(this) {
                    // Locks this receiver; a granted permission with a device connects it, and a
                    // refusal is only logged.
                    val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//允许权限申请
                        if (usbDevice != null) {
                            presenter!!.connectUsbDevice(usbDevice)
                        }
                    } else {
                        j.a.a.b("No access to USB")
                    }
                }
                "printer_status" -> {
                    // Passes the broadcast status, 0 when absent, and its message to
                    // appResThPrint.
                    val status = intent.getIntExtra("status", 0)
                    val msg = intent.getStringExtra("msg")
                    JsCallUtils.sendCodeResultToWeb(
                        mWebView,
                        "appResThPrint",
                        status,
                        msg,
                        requestCode
                    )
                }
            }

        }
    }
}

/*
 * Shows one point of an inspection work order. The Inspection arrives as JSON in the "data" extra,
 * and bindInspection parses it only once into the shared inspection field. That pass fills the
 * name and address, builds the tabs the order's extStr1 allows, lists rows through InspectAdapter
 * and sets the scan button for the current extInt3 state. Sign-in and sign-out photos come back
 * through onActivityResult and are saved to InspectionDbUtils as comma-joined paths. A scan is
 * allowed only once the photo for the current state exists. The scanned id goes to
 * OfflineInspectUtils.handleScanCode, whose callbacks either move the work to state 1 and rebind,
 * or finish the screen.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.base.BaseAp
import com.jess.arms.widget.MzUploadImage
import com.jess.arms.widget.toasty.Toasty
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.mz.offlinecache.db.model.inspect.ClassEquipments
import com.mz.offlinecache.db.model.inspect.Inspection
import com.mz.offlinecache.utils.InspectionDbUtils
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.inspect.adapter.InspectAdapter
import velsalix.com.hrssipad.inspect.offline.OfflineInspectUtils
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraActivity
import velsalix.com.hrssipad.app.ImageLoaderProvider
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.toJson2
import org.simple.eventbus.Subscriber

/**
 * 设备巡检 -> 工单详情页面
 */
class DeviceInspectDetailsAct : AppCompatActivity() {

    /**
     * Set from the intent only while null, so later binds keep in-memory changes. After that,
     * reloadData replaces it and the onStart callback sets its extInt3.
     */
    var inspection: Inspection? = null
        private set
    /**
     * Request code that openWaterCamera uses for a sign-in WaterCameraActivity result. The
     * PictureSelector fallback for sign-in uses 3.
     */
    private val signinScanRequestCode = 25
    /**
     * Request code for a sign-out WaterCameraActivity result.
     */
    val signoutScanRequestCode = 48
    /**
     * Request code for a sign-out PictureSelector camera result, used when the order has no
     * watermark moulds.
     */
    val signoutPhotoRequestCode = 49

    /**
     * Created on first access, which is in setupRecycler, before bindInspection first refreshes
     * it.
     */
    val adapter: InspectAdapter by lazy { InspectAdapter(this) }

    /**
     * Routes the results of the ZXing scan, the watermark camera and PictureSelector back into the
     * matching image widget and the database.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This runs for every result, whatever the resultCode. parseActivityResult yields null for
        // request codes other than IntentIntegrator.REQUEST_CODE, and contents is null when the
        // scan was cancelled.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data)?.let { result ->
            result.contents?.let {
                com.jess.arms.e.j_2.a("扫描二维码回调? ===>${result.contents}")
                handleScanResult(it)
            }
        }

        // Only successful results reach the photo branches, so cancelled camera screens leave the
        // images unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                signinScanRequestCode -> { // 签到拍照回调
                    // WaterCameraActivity returns the photo path in the "result" extra. A missing
                    // or empty path adds nothing and saves nothing.
                    val photo = data?.getStringExtra("result")
                    if (photo?.isNotEmpty() == true) {
                        val image: MzUploadImage = findViewById(R.id.signin_image)
                        image.addImg(photo)
                        saveSigninImages()
                    }
                }

                // The code 3 is openWaterCamera's default photoRequestCode, which it uses when no
                // watermark moulds exist for the order.
                3 -> { // 普通图片处理
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val localMedia = selectList[0]
                    com.jess.arms.e.j_2.a("上传数据===> 图片", localMedia.toJson2())
                    if (localMedia != null) {
                        // The Android Q copy path wins over the plain path. If both are empty, an
                        // empty string is still added to the widget.
                        val path = when {
                            !TextUtils.isEmpty(localMedia.androidQToPath) -> localMedia.androidQToPath
                            !TextUtils.isEmpty(localMedia.path) -> localMedia.path
                            else -> ""
                        }

                        val image: MzUploadImage = findViewById(R.id.signin_image)
                        image.addImg(path)
                        saveSigninImages()
                    }
                }

                // Mirrors the sign-in branch, but fills signout_image and persists to signout_img.
                signoutScanRequestCode -> {
                    val photo = data?.getStringExtra("result")
                    if (photo?.isNotEmpty() == true) {
                        val image: MzUploadImage = findViewById(R.id.signout_image)
                        image.addImg(photo)
                        saveSignoutImages()
                    }
                }

                signoutPhotoRequestCode -> { // 签退拍照回调

                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val localMedia = selectList[0]
                    com.jess.arms.e.j_2.a("上传数据===> 图片", localMedia.toJson2())
                    if (localMedia != null) {
                        val path = when {
                            !TextUtils.isEmpty(localMedia.androidQToPath) -> localMedia.androidQToPath
                            !TextUtils.isEmpty(localMedia.path) -> localMedia.path
                            else -> ""
                        }

                        val image: MzUploadImage = findViewById(R.id.signout_image)
                        image.addImg(path)
                        saveSignoutImages()
                    }
                }

            }
        }
    }

    /**
     * The adapter has to be attached by setupRecycler before bindInspection, because binding calls
     * adapter.refreshDatas.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492899)

        com.jess.arms.c.j_2.a().a(this)

        setToolbarTitle()

        setupRecycler()

        bindInspection()

    }

    /**
     * Pairs with the a(this) call made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        com.jess.arms.c.j_2.a().b(this)
    }

    /**
     * Receives events posted with tag "inspect_details_update". It re-reads the inspection and the
     * status counts, then refreshes only the list of the currently selected tab.
     */
    @Subscriber(tag = "inspect_details_update")
    fun reloadData(msg: String) {
        com.jess.arms.e.j_2.a("检测到 reloadData : $msg")
        // The first row for the current order and point replaces the held inspection; with none
        // (the order's rows deleted) the previous one is kept.
        inspection = InspectionDbUtils.getInspectionsByOrderPointType1(
            inspection?.orderId,
            inspection?.pointId
        ).firstOrNull() ?: inspection

        // 更新设备状态数量显示
        updateStatusCounts(
            InspectionDbUtils.getClassEquipmentsByHomeAddress(
                inspection?.pointId,
                inspection?.orderId
            )
        )

        val tab: TabLayout = findViewById(R.id.tab)
        // With no selected tab, or a tab with no tag, the method returns before calling setMode.
        // Tags 0 to 3 come from setupTabs and loadTabsForPlan.
        val tabLayout = tab.getTabAt(tab.selectedTabPosition) ?: return
        val tabType = tabLayout.tag ?: return
        when (tabType) {
            0 -> {
                val datas = ArrayList<Inspection>()
                // Tab 0 shows just the held inspection as a single row.
                datas.add(inspection!!)
                adapter.refreshDatas(datas)
            }
            1 -> {
                val list = InspectionDbUtils.getInspectionsByOrderSpaceType2(
                    inspection?.orderId,
                    inspection?.pointId
                )
                adapter.refreshDatas(list)
            }
            2 -> {
                val list = InspectionDbUtils.getInspectionsByOrderSpaceType3(
                    inspection?.orderId,
                    inspection?.pointId
                )
                adapter.refreshDatas(list)
            }
            3 -> {
                val list = InspectionDbUtils.getInspectionsByOrderSpaceType4(
                    inspection?.orderId,
                    inspection?.pointId
                )
                adapter.refreshDatas(list)
            }
        }
        // The adapter's mode follows the tab tag, so each row type is drawn for its list.
        adapter.setMode(tabType as Int)
    }

    /**
     * Counts equipment per equipmentStatus string and fills five counters for statuses "0" to "4".
     * For example, statuses ["0","0","2"] show 2, 0, 1, 0, 0. Any other status value is counted
     * but never shown.
     */
    private fun updateStatusCounts(mList: List<ClassEquipments>){
        com.jess.arms.e.j_2.a("此空间下面设备有===>" + Gson().toJson(mList))
        val statusCount = mList.groupingBy { it.equipmentStatus }.eachCount() // 根据状态统计数量
        findViewById<TextView>(R.id.status_normal_tv).text = (statusCount["0"] ?: 0).toString()
        findViewById<TextView>(R.id.status_pending_tv).text = (statusCount["1"] ?: 0).toString()
        findViewById<TextView>(R.id.status_service_tv).text = (statusCount["2"] ?: 0).toString()
        findViewById<TextView>(R.id.status_deactivate_tv).text = (statusCount["3"] ?: 0).toString()
        findViewById<TextView>(R.id.status_scrap_tv).text = (statusCount["4"] ?: 0).toString()
    }

    /**
     * A row tap opens InspectZoneDetailsAct with that row plus the held inspection's extInt3, so
     * inspection must already be bound.
     */
    private fun setupRecycler() {
        val rv: RecyclerView = findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setOnItemListener(object : BaseAp.b<Inspection> {
            override fun a(v: View?, position: Int, data: Inspection?) {
                com.jess.arms.e.j_2.a("details data ===> ${Gson().toJson(data)}")
                InspectZoneDetailsAct.start(this@DeviceInspectDetailsAct, data!!, inspection!!.extInt3)
            }

        })
    }

    /**
     * Joins every path in the sign-in widget with commas. For example, ["a.jpg","b.jpg"] becomes
     * "a.jpg,b.jpg", because the substring drops the trailing comma. With no images, signin_img is
     * left as it was. Otherwise the row is updated in the database and "inspect_update" is posted.
     */
    private fun saveSigninImages() {
        val imgArr = findViewById<MzUploadImage>(R.id.signin_image).img
        com.jess.arms.e.j_2.a("保存拍照图片" + imgArr.toJson2())
        if (imgArr.size > 0) {
            var imgs = ""
            for (img in imgArr) {
                imgs = imgs + img + ","
            }
            inspection?.signin_img = imgs.substring(0, imgs.length - 1)
            InspectionDbUtils.updateInspection(inspection)
            com.jess.arms.c.j_2.a().a("", "inspect_update")
        }
    }

    /**
     * Same join-and-persist steps as saveSigninImages, applied to the sign-out widget and
     * signout_img.
     */
    private fun saveSignoutImages() {
        val imgArr = findViewById<MzUploadImage>(R.id.signout_image).img
        com.jess.arms.e.j_2.a("保存拍照图片saveSignoutImage: " + imgArr.toJson2())
        if (imgArr.size > 0) {
            var imgs = ""
            for (img in imgArr) {
                imgs = imgs + img + ","
            }
            inspection?.signout_img = imgs.substring(0, imgs.length - 1)
            InspectionDbUtils.updateInspection(inspection)
            com.jess.arms.c.j_2.a().a("", "inspect_update")
        }
    }

    /**
     * Both widgets are camera-only, and only openCamera does anything. Sign-in relies on the
     * default request codes (25 and 3), while sign-out passes 48 and 49, so onActivityResult can
     * tell them apart.
     */
    private fun setupImageViews(inspection: Inspection) {
        with(findViewById<MzUploadImage>(R.id.signin_image)) {
            setConfig(arrayListOf("camera"))
            setOnAddImgClickListener(object : MzUploadImage.OnMzUploadImageListener {
                override fun openCamera() {
                    openWaterCamera()
                }

                override fun cameraError(error: String?) {

                }

                override fun addImg(v: View?) {

                }

                override fun onDelClick(mzUploadImage: MzUploadImage?, url: String?) {

                }

                override fun openChoosePhoto() {

                }

            })
            // Restores the paths already stored on the row, so a reopened order shows its earlier
            // photos.
            if (!TextUtils.isEmpty(inspection.signin_img)) {
                addImgs(inspection.signin_img)
            }
        }
        with(findViewById<MzUploadImage>(R.id.signout_image)) {
            setConfig(arrayListOf("camera"))
            setOnAddImgClickListener(object : MzUploadImage.OnMzUploadImageListener {
                override fun openCamera() {
                    openWaterCamera(signoutScanRequestCode, signoutPhotoRequestCode)
                }

                override fun cameraError(error: String?) {

                }

                override fun addImg(v: View?) {

                }

                override fun onDelClick(mzUploadImage: MzUploadImage?, url: String?) {

                }

                override fun openChoosePhoto() {

                }
            })

            if (!TextUtils.isEmpty(inspection.signout_img)) {
                addImgs(inspection.signout_img)
            }
        }
    }

    /**
     * Adds the fixed tab 0 and a listener that loads the list for the tapped tab's tag.
     * loadTabsForPlan calls this right after removeAllTabs, so the order-specific tabs come after
     * this one.
     */
    private fun setupTabs() {
        val tab: TabLayout = findViewById(R.id.tab)
        tab.addTab(tab.newTab().apply {
            text = "空间巡检"
            tag = 0
        })
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                com.jess.arms.e.j_2.a("TAG", "tab===>${tab?.position}")
                // A tab without a tag is ignored and the list stays as it was.
                val tabType = tab?.tag ?: return
                when (tabType as Int) {
                    0 -> {
                        val mList = ArrayList<Inspection>()
                        mList.add(this@DeviceInspectDetailsAct.inspection!!)
                        adapter.refreshDatas(mList)
                    }
                    1 -> {
                        val list = InspectionDbUtils.getInspectionsByOrderSpaceType2(
                            this@DeviceInspectDetailsAct.inspection?.orderId,
                            this@DeviceInspectDetailsAct.inspection?.pointId
                        )
                        adapter.refreshDatas(list)
                    }
                    2 -> {
                        val list = InspectionDbUtils.getInspectionsByOrderSpaceType3(
                            this@DeviceInspectDetailsAct.inspection?.orderId,
                            this@DeviceInspectDetailsAct.inspection?.pointId
                        )
                        adapter.refreshDatas(list)
                    }
                    3 -> {
                        val list = InspectionDbUtils.getInspectionsByOrderSpaceType4(
                            this@DeviceInspectDetailsAct.inspection?.orderId,
                            this@DeviceInspectDetailsAct.inspection?.pointId
                        )
                        adapter.refreshDatas(list)
                    }
                }
                adapter.setMode(tabType)

            }

        })
    }

    /**
     * Allows a scan only when the photo for the current state exists. State 0 needs a sign-in
     * photo and state 1 needs a sign-out photo; any other state scans directly. It reads extInt3
     * from the Inspection given at bind time.
     */
    private class ScanClickListener(private val inspection: Inspection, private val act: DeviceInspectDetailsAct) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (inspection.extInt3) {
                0 -> { // 未开始

                    val image: MzUploadImage = act.findViewById(R.id.signin_image)
                    if (image.img.size <= 0) {
                        Toasty.warning(act, "签到照片至少要拍一张").show()
                        return
                    }
                }

                1 -> { // 进行中

                    val image: MzUploadImage = act.findViewById(R.id.signout_image)
                    if (image.img.size <= 0) {
                        Toasty.warning(act, "签退照片至少要拍一张").show()
                        return
                    }
                }
            }
            act.startScan()
        }

    }

    /**
     * The result comes back through onActivityResult under IntentIntegrator.REQUEST_CODE and then
     * goes on to handleScanResult.
     */
    private fun startScan() {
        val intentIntegrator = IntentIntegrator(this)

        // 设置自定义扫码回调参数
        intentIntegrator.addExtra("callBack", "")

        // 不锁定扫码界面方向
        intentIntegrator.setOrientationLocked(false)
        intentIntegrator.setCaptureActivity(ScanActivity::class.java)
        startActivityForResult(
            intentIntegrator.createScanIntent(),
            IntentIntegrator.REQUEST_CODE
        )
    }

    /**
     * Takes only the text between the first and second "?", splits it on "&", and submits the
     * value of the first parameter containing "locationId" or "equipmentId". For example,
     * "p?a=1&locationId=42" submits "42". A matching parameter with no "=" is skipped and the loop
     * continues. Content without "?" shows a warning.
     */
    private fun handleScanResult(content: String) {
        val paramArr = content.split("?")
        if (paramArr.size >= 2) {
            val params = paramArr[1].split("&")
            com.jess.arms.e.j_2.a("scan paramArr===>${Gson().toJson(params)}")
            for (p in params) {
                com.jess.arms.e.j_2.a("scan p===>$p")
                if (!TextUtils.isEmpty(p) && (p.contains("locationId") || p.contains("equipmentId"))) {
                    val idParam = p.split("=")

                    if (idParam.size > 1) {
                        submitScanCode(idParam[1])
                        break
                    } else {
                        com.jess.arms.e.j_2.a("scan 扫码内容 没有数据")
                    }
                }
            }
        } else {
            Toasty.warning(this, "无效码内容").show()
        }
    }

    /**
     * Sends the order id and the scanned id to OfflineInspectUtils. This requires inspection to be
     * bound, because of the non-null assertion.
     */
    private fun submitScanCode(epId: String) {
        OfflineInspectUtils.handleScanCode(
            inspection!!.orderId,
            epId,
            object : OfflineInspectUtils.ScanCallback {
                // Ending the work hides the button, posts "inspect_update" and closes this screen.
                override fun onFinish(msg: String) {
                    findViewById<Button>(R.id.scan_btn).visibility = View.GONE
                    findViewById<Button>(R.id.scan_btn).text = "扫码结束作业"
                    showErrorToast(msg)
                    com.jess.arms.c.j_2.a().a("", "inspect_update")
                    finish()
                }

                override fun onStart(msg: String) {
                    // extInt3 must be set before bindInspection so the rebind shows the sign-out
                    // section and locks sign-in. bindInspection keeps this object because
                    // inspection is already non-null.
                    inspection?.extInt3 = 1
                    findViewById<Button>(R.id.scan_btn).visibility = View.VISIBLE
                    findViewById<Button>(R.id.scan_btn).text = "扫码结束作业"
                    showErrorToast(msg)
                    bindInspection()
                    com.jess.arms.c.j_2.a().a("", "inspect_update")
                }

                override fun onFail(msg: String) {
                    showWarningToast(msg)
                }
            })

    }

    private fun showErrorToast(msg: String) {
        Toasty.warning(this, msg).show()
    }

    private fun showWarningToast(msg: String) {
        Toasty.warning(this, msg).show()
    }

    /**
     * 打开水印相机
     */
    private fun openWaterCamera(scanRequestCode: Int = signinScanRequestCode, photoRequestCode: Int = 3) {

        // With watermark moulds for the order, opens WaterCameraActivity with the moulds as JSON
        // and the result arrives under scanRequestCode. Otherwise it falls back to the
        // PictureSelector camera under photoRequestCode.
        val list = InspectionDbUtils.getWaterMarkMoulds(inspection?.orderId)
        val listStr = Gson().toJson(list)
        if (list.size > 0) {
            val codeArray = ArrayList<String>()

            val intent = Intent(this, WaterCameraActivity::class.java)
            intent.putExtra("orgId", SpUtils.getInstance().orgInfo.organizationId)
            intent.putExtra("WaterMarkMould", listStr)
            intent.putExtra("inspect", "5")
            intent.putExtra("address", "测试地址")
            intent.putExtra("city", "深圳市")
            intent.putExtra("codeArray", codeArray)
            intent.putExtra("h5ToAndroid", false)

            startActivityForResult(intent, scanRequestCode)
        } else {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()).apply {
                    setOutputCameraPath(com.yuyh.library.imgsel.utils.c_2.a(com.jess.arms.e.b.b()))
                    isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                    loadImageEngine(ImageLoaderProvider.imageLoader())
                    forResult(photoRequestCode)
                }
        }
    }

    private fun setToolbarTitle() {
        findViewById<TextView>(R.id.toolbar_title).text = "工单详情"
    }

    /**
     * Does nothing without the "data" extra. On later calls the already held inspection is reused
     * rather than re-parsed from the intent. Each call redoes the header, the row list, the tabs,
     * the image widgets and the button state.
     */
    private fun bindInspection() {
        val json = intent.getStringExtra("data")
        if (json == null) return
        if (this.inspection == null) {
            this.inspection = Gson().fromJson(json, Inspection::class.java)
        }
        val mInspection = this.inspection ?: return
        // The last "_" segment is the name and the rest is the address. For example, "A_B_C" shows
        // name "C" and address "A_B". A value with no "_" blanks both fields.
        val locationInfo = mInspection.locationInfoVal.split("_")
        if (locationInfo.size > 1) {
            val name = locationInfo[locationInfo.size - 1]
            findViewById<TextView>(R.id.name_tv).text = name
            val address = mInspection.locationInfoVal.replace("_$name", "")
            findViewById<TextView>(R.id.address_tv).text = address
        } else {
            findViewById<TextView>(R.id.name_tv).text = ""
            findViewById<TextView>(R.id.address_tv).text = ""
        }

        val data = ArrayList<Inspection>()
        data.add(mInspection)
        adapter.refreshDatas(data)

        com.jess.arms.e.j_2.a("设备详情==》${Gson().toJson(inspection)}")

        loadTabsForPlan(mInspection)
        setupImageViews(mInspection)

        // States 0 and 1 show the button with the start or end text. States 2 and 3 hide it and
        // lock both photo widgets. Any other value leaves the layout as it is.
        when (mInspection.extInt3) {
            // 0 未开始 1 已开始
            0 -> {
                findViewById<Button>(R.id.scan_btn).visibility = View.VISIBLE
                findViewById<Button>(R.id.scan_btn).text = "扫码开始作业"
            }
            1 -> {
                findViewById<Button>(R.id.scan_btn).visibility = View.VISIBLE
                findViewById<Button>(R.id.scan_btn).text = "扫码结束作业"
                findViewById<LinearLayout>(R.id.signout_ll).visibility = View.VISIBLE
                findViewById<MzUploadImage>(R.id.signin_image).setEnable(false)
            }
            2, 3 -> {
                findViewById<Button>(R.id.scan_btn).visibility = View.GONE
                findViewById<LinearLayout>(R.id.signout_ll).visibility = View.VISIBLE
                findViewById<MzUploadImage>(R.id.signin_image).setEnable(false)
                findViewById<MzUploadImage>(R.id.signout_image).setEnable(false)
            }
        }
        // A new listener is set on every bind. It holds the Inspection object bound at this call.
        findViewById<Button>(R.id.scan_btn).setOnClickListener(
            ScanClickListener(
                mInspection,
                this
            )
        )
    }

    /**
     * Rebuilds the tabs from the order's extStr1 using substring checks: "2" gives tag 1, "3"
     * gives tag 2 and "4" gives tag 3. For example, "2,4" yields tabs 0, 1 and 3. With no order
     * found, it warns and returns before updating the status counts.
     */
    private fun loadTabsForPlan(inspection: Inspection) {
        val tab: TabLayout = findViewById(R.id.tab)
        tab.removeAllTabs()
        setupTabs()
        val list =
            InspectionDbUtils.getInspectionOrderById(inspection.orderId)
        if (list == null || list.size == 0){
           Toasty.warning(this,"暂无此空间数据").show()
            return
        }
        val inspectionOrder = list[0]
        val spaces = inspectionOrder.extStr1
        val exceptions = inspectionOrder.extInt1
        if (spaces.contains("2")) {
            // The class tab shows the sum of extInt1 over the type-2 rows, not the row count. For
            // example, rows with 3 and 5 show "(8)".
            var allEqClassNum = 0
            val list = InspectionDbUtils.getInspectionsByOrderSpaceType2(inspection.orderId, inspection.pointId)
            list.forEach {
                allEqClassNum += it.extInt1
            }
            tab.addTab(tab.newTab().apply {
                text = "设备分类巡检($allEqClassNum)"
                tag = 1
            })
        }
        if (spaces.contains("3")) {
            // The detail and run-check tabs show plain row counts.
            val list = InspectionDbUtils.getInspectionsByOrderSpaceType3(inspection.orderId, inspection.pointId)
            tab.addTab(tab.newTab().apply {
                text = "设备明细巡检(${list.size})"
                tag = 2
            })
        }
        if (spaces.contains("4")) {
            val list = InspectionDbUtils.getInspectionsByOrderSpaceType4(inspection.orderId, inspection.pointId)
            tab.addTab(tab.newTab().apply {
                text = "设备运行检查(${list.size})"
                tag = 3
            })
        }

        val mList =
            InspectionDbUtils.getClassEquipmentsByHomeAddress(inspection.pointId, inspection.orderId)
        updateStatusCounts(mList)
    }

    /**
     * Serializes the Inspection into the "data" extra that bindInspection parses.
     */
    companion object {
        @JvmStatic
        fun start(ctx: Context, data: Inspection) {
            ctx.startActivity(
                Intent(ctx, DeviceInspectDetailsAct::class.java)
                    .apply { putExtra("data", Gson().toJson(data)) })
        }
    }
}

/*
 * Shows one offline-cached maintenance device with its order items and photos, and lets the user
 * mark it complete in the local database. The device id arrives as an intent extra. The record and
 * its orders are read through MaintenanceDbUtils, and bindEquipment fills the views and wires up
 * the photo widget and row clicks. Submitting either completes at once or, for importance level
 * "A", first requires a photo and a QR scan whose equipment number must match; onActivityResult
 * handles that scan and both photo pickers. completeMaintenance writes the orders and the device
 * back through DbUtil and closes the screen.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.widget.MzUploadImage
import com.jess.arms.widget.toasty.Toasty
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.MaintenanceDbUtils
import com.yuyh.library.imgsel.config.ISListConfig
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.ImageLoaderProvider
import velsalix.com.hrssipad.di.maintenance.component.DeviceDetailsComponent
import velsalix.com.hrssipad.di.maintenance.factory.DeviceDetailsModule
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsViewContract
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.DeviceDetailsPresenter
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.adapter.DevicePartAp
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import kotlinx.android.synthetic.main.activity_device_details.*
import org.simple.eventbus.Subscriber

class DeviceDetailsAct : com.jess.arms.base.b<DeviceDetailsPresenter>(), DeviceDetailsViewContract {



    companion object LaunchHelper {
        /**
         * The extra key "deviceId" must match the key read in b, or the lookup receives null.
         */
        fun start(context: Context, deviceId: String) {
            val intent = Intent(context, DeviceDetailsAct::class.java)
            intent.putExtra("deviceId", deviceId)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use, in bindEquipment; this same instance holds the order rows that
     * completeMaintenance later walks and saves.
     */
    val partAdapter: DevicePartAp by lazy {
        DevicePartAp(this)
    }

    /**
     * Only this class assigns it. If the lookup returns null it stays null, and loadEquipment then
     * binds nothing.
     */
    var equipment:MaintenanceOfflineEquipmentVo?=null
        private set

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // 处理二维码扫描结果
            val result: com.google.zxing.integration.android.IntentResult? =
                com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            // The parsed result is non-null only for the scanner's own request; its contents are
            // null when the scan is cancelled, so nothing is saved.
            if (result != null) {
                //处理扫描结果
                if (result.contents != null) {
                    val type = data?.getIntExtra("type", 0)
                    val upQr = result.contents
                    // The equipment number is the value of the third &-separated parameter after
                    // "?": "x?a=1&b=2&no=E7" gives "E7". A code with no "?" or fewer than three
                    // parameters throws, and the catch below turns that into an error toast.
                    val infoJson = upQr.split("?")[1]
                    // 二维码参数中第三项为设备编码
                    val equipmentNo = infoJson.split("&")[2].split("=")[1]
                    Log.i("TAG", "equipmentNo===>$equipmentNo")
                    // The scanned number must equal the loaded device's number; on a mismatch the
                    // method returns before saving or reaching the photo branches.
                    if (!TextUtils.equals(equipment?.equipmentNo,equipmentNo)){
                        Toasty.error(this, "设备不一致").show()
                        return
                    }
                    completeMaintenance()

                }
            }
            // Codes 5 and 6 are the request codes given to the camera and gallery pickers in
            // bindEquipment.
            when (requestCode) {
                5 -> {
                    val img = PictureSelector.obtainMultipleResult(data)
                    val mImages = ArrayList<String>()
                    for (localMedia in img) {

                        // Each picked item adds exactly one entry, taking path first and
                        // androidQToPath when path is empty.
                        mImages.add(
                                if (!TextUtils.isEmpty(localMedia.path))
                                    localMedia.path
                                else if (!TextUtils.isEmpty(localMedia.androidQToPath))
                                    localMedia.androidQToPath
                                else ""
                        )
                    }
                    img_error.addImgs(mImages)
                }
                6 -> {
                    // The gallery picker returns its paths under the "result" extra; a null list
                    // adds nothing.
                    val result = data?.getStringArrayListExtra("result")
                    com.jess.arms.e.j_2.a("DeviceDetails1111: data==>" + result)
                    if (result != null)
                        img_error.addImgs(result)
                }

            }
        } catch (e: Exception) {
            // Any failure in this method only prints the trace and shows a failure toast; nothing
            // is written.
            e.printStackTrace()
            Toasty.error(this, "操作失败").show()
        }
    }

    /**本地刷新设备数据*/
    @Subscriber(tag = "updMaintenanceDeviceDetails")
    fun onUpdDeviceDetails(status:String){
        // Re-reads the orders and rebinds the views whenever an event with this tag arrives.
        loadEquipment()
    }


    override fun b(savedInstanceState: Bundle?) {
        val deviceId = intent.getStringExtra("deviceId")
        try {
            // If the lookup throws, a missing-record toast is shown and the screen closes; a null
            // result leaves equipment null.
            equipment = MaintenanceDbUtils.getOfflineEquipmentById(deviceId)
            loadEquipment()
        } catch (e: Throwable) {
            Toasty.error(this,"没有该条设备数据").show()
            finish()
        }
    }


    private fun loadEquipment(){
        equipment?.let {
            // Orders are fetched fresh on every call, so rebinding shows results saved by other
            // screens.
            it.orderItemVoList = MaintenanceDbUtils.getMaintenanceOrdersByEquipment(it.id)
            bindEquipment(it)
        }
    }


    override fun a(appComponent: com.jess.arms.a.a.a) {
        DeviceDetailsComponent //如找不到该类,请编译一下项目
            .builder()
            .setAppComponent(appComponent)
            .setModule(DeviceDetailsModule(this))
            .build()
            .inject(this)
    }

    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.activity_device_details //设置View
    }

    override fun a(savedInstanceState: Bundle?) {
        left_toolbar_back.setOnClickListener {finish()  }



        submit_order_btn.setOnClickListener {
            // Level "A" devices need at least one photo and a matching QR scan, and completion
            // then happens in onActivityResult; all other devices complete immediately.
            if (TextUtils.equals(equipment?.importanceLevel,"A")){
                if (img_error.img.isEmpty()) {
                    u("至少选择一张图片")
                    return@setOnClickListener
                }
                val integrator = com.google.zxing.integration.android.IntentIntegrator(this)
                // Orientation is left unlocked, and ScanActivity serves as the capture screen.
                integrator.setOrientationLocked(false)
                integrator.setCaptureActivity(ScanActivity::class.java)
                integrator.initiateScan()
            }else{
                completeMaintenance()
            }

        }
    }

    override fun  getActivity():Activity{
        return this
    }


    private fun bindEquipment(eqipment:MaintenanceOfflineEquipmentVo){
        // A device already marked done hides the submit button and disables photo editing, so it
        // cannot be completed a second time.
        if (TextUtils.equals(eqipment.upkeepStatusName,"已完成")){
            submit_order_btn.visibility = View.GONE
            img_error.setEnable(false)
        }
        status_tv.text = eqipment.upkeepStatusName
        no_tv.text = "设备编码："+eqipment.equipmentNo
        zone_title_tv.text = "${eqipment.institutionName}"
        zone_details_tv.text = "${eqipment.equipmentSite}"

        img_error.addImgs(eqipment.imgListStr)


        rv_part.apply {
            layoutManager = LinearLayoutManager(this@DeviceDetailsAct)
            adapter = partAdapter
        }
        // Tapping an order row opens MaintenceResultAct with that order's id.
        partAdapter.setOnItemListener { _, _, data ->
            MaintenceResultAct.start(this, data.id)
        }


        // An empty order list leaves the adapter as it is.
        if (eqipment.orderItemVoList.isNotEmpty())
            partAdapter.refreshDatas(eqipment.orderItemVoList)


        // For level "A" the hint and button text match the scan-to-submit flow in the click
        // handler.
        if (TextUtils.equals(eqipment.importanceLevel,"A")){
            zone_photo_hint_tv.text = "*保养照片/异常照片"
            submit_order_btn.text = "扫码提交"
        }

        img_error.setConfig(listOf("camera","local"))
        img_error.setOnAddImgClickListener(object : MzUploadImage.OnMzUploadImageListener {

            // The camera result comes back under request code 5.
            override fun openCamera() {
                PictureSelector.create(this@DeviceDetailsAct)
                    .openCamera(PictureMimeType.ofImage())
                    .setOutputCameraPath(com.yuyh.library.imgsel.utils.c_2.a(com.jess.arms.e.b.b()))//自定义拍照保存路径
                    .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                    .loadImageEngine(ImageLoaderProvider.getImageEngine())
                    .forResult(5)
            }

            override fun openChoosePhoto() {
                // Opens the gallery picker with imageConfig under request code 6.
                com.yuyh.library.imgsel.a.a().a(this@DeviceDetailsAct, imageConfig, 6)
            }

            override fun onDelClick(view: MzUploadImage, url: String) {
                view.notifyImgs()
            }


            override fun cameraError(message: String) {
                Toasty.warning(this@DeviceDetailsAct, message).show()
            }

            override fun addImg(view: View) {

            }
        })
    }

    /**
     * The flags and resource ids are passed as given; this is set at construction, so it is ready
     * before any picker opens.
     */
    private var imageConfig = ISListConfig.Builder()
        .a(false)
        .c(false)
        .b(2131099710)
        .c(2131099710)
        .b(false)
        .build()

    private fun completeMaintenance(){

        // Photos are stored as comma-joined paths, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg";
        // with no photos the stored value is kept.
        equipment?.upkeepStatusName = "已完成"
        equipment?.isSubmit = true

        if (!img_error.img.isEmpty())
            equipment?.imgListStr = img_error.img.joinToString(",")

        //将工单状态改为已完成
        val datas = partAdapter.datas
        for (order in datas){
            // Only rows still in "保养中" are closed; rows in any other status are neither changed
            // nor saved.
            if (TextUtils.equals("保养中",order.statusName)) {
                order.statusName = "已完成"
                // An empty result takes the default value before the qualification check.
                if(TextUtils.isEmpty(order.resultValue)){
                    order.resultValue = order.defaultValue
                }

                // Qualified is "Y" when normalValue contains the result: with result "OK" and a
                // normalValue containing "OK" it is "Y", otherwise "N".
                order.qualified = if (order.normalValue.contains(order.resultValue)) "Y" else "N"
                order.isSubmit = true
                DbUtil.getInstance(this).update(order)
            }
        }

        // The device is saved after its orders.
        DbUtil.getInstance(this).update(equipment)
        com.jess.arms.c.j_2.a().a("121231231", "updMaintenanceOrder")
        Toasty.success(this,"保存设备详情成功").show()

        // Closes the screen once everything is saved.
        finish()
    }


    override fun d(message: String) {

    }
}

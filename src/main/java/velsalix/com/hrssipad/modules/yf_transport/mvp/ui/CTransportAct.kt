/*
 * Builds a transport record from a form and saves it to the local database. Each selection is kept
 * in a view's tag: the departure comes from a QR scan or scanner broadcast, the transport type and
 * barcode list come back from child activities through onActivityResult, the destination comes
 * from a search dialog, and photos are held in the upload widget. submit reads those tags back,
 * checks them, fills a Yfys entity, inserts it through DbUtil and closes the screen.
 * initShippingList must run before the destination dialog is shown, because it is where the dialog
 * gets its items.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.scanner.XMGUtils
import com.jess.arms.widget.MzUploadImage
import com.jess.arms.widget.NumEditView
import com.jess.arms.widget.toasty.Toasty
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.mz.offlinecache.db.model.yfys.Yfys
import com.mz.offlinecache.utils.DbUtil
import com.bravalor.lib_widget.widget.toolbar.Titlebar
import com.yuyh.library.imgsel.config.ISListConfig

import java.util.Date

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.ImageLoaderProvider
import velsalix.com.hrssipad.di.transport.component.DaggerCTransportComponent
import velsalix.com.hrssipad.transport.di.factory.CTransportModule
import velsalix.com.hrssipad.model.entity.MotionTypeEntity
import velsalix.com.hrssipad.model.entity.MotionTypeRightEntity
import velsalix.com.hrssipad.model.entity.ShippingToolSelectEntity
import velsalix.com.hrssipad.model.entity.YfysLocationEntity
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadMessageView
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.CTransportPresenter
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.getShipToolSelect
import velsalix.com.hrssipad.utils.data.getYfysLocation
import velsalix.com.hrssipad.utils.isTagEmpty
import velsalix.com.hrssipad.widget.search.SearchDialog
import velsalix.com.hrssipad.widget.search.SearchSelectListener
import velsalix.com.hrssipad.widget.select.SelectableAdapter
import velsalix.com.hrssipad.widget.toJson2

class CTransportAct : BaseActivity<CTransportPresenter>(), UploadMessageView {

   /**
    * Request code for the zxing scan; its result is parsed by IntentIntegrator and used to look up
    * the departure location.
    */
   val scanRequestCode = 0xc0de
   /**
    * Request codes for MotionTypeByTransportAct and ScanYfCodeAct, matched in onActivityResult;
    * the camera and album flows use the literal codes 3 and 20 passed in the image listener
    * instead.
    */
   val motionTypeRequestCode = 1212
   val barcodeRequestCode = 1313
   /**
    * Three-column grid of shipping tools; its selectedData is copied into the RecyclerView tag in
    * submit and cast to ShippingToolSelectEntity when the record is built.
    */
   val shippingAdapter: SelectableAdapter<ShippingToolSelectEntity> by lazy {
      SelectableAdapter<ShippingToolSelectEntity>(this)
   }
   /**
    * Read from SpUtils once, on first access, and shared by the destination dialog and the QR
    * lookup, so later changes to the stored list are not seen by this screen.
    */
   val locationList: List<YfysLocationEntity> by lazy { SpUtils.getInstance().getYfysLocation() }
   private var imageSelectConfig: ISListConfig =
      ISListConfig.Builder()
         .a(false)
         .c(false)
         .b(R.color.colorAccent)
         .c(R.color.colorAccent)
         .b(false)
         .a()
   /**
    * Created on first use; choosing an item writes its name and the whole entity to
    * destination_tv, and submit later casts that tag back to YfysLocationEntity.
    */
   val destinationDialog: SearchDialog<YfysLocationEntity> by lazy {
      SearchDialog<YfysLocationEntity>(
         this
      ).apply {
         setTitleAndHint(
            "选择科室",
            "搜索科室"
         )
         listener = (object :
            SearchSelectListener<YfysLocationEntity> {
            override fun onItemSelected(t: YfysLocationEntity) {
               this@CTransportAct.findViewById<TextView>(R.id.destination_tv).also {
                  it.text = t.locationName
                  it.tag = t
               }
            }
         })
      }
   }

   /**
    * Fills the shipping grid from the stored tools and hands the location list to the destination
    * dialog; this is the only place the dialog receives its items.
    */
   private fun initShippingList() {
      findViewById<RecyclerView>(R.id.shipping_rv).also {
         it.layoutManager = GridLayoutManager(this, 3)
         it.adapter = shippingAdapter
      }
      val shippingList = SpUtils.getInstance().getShipToolSelect()
      shippingAdapter.refreshDatas(shippingList.toMutableList())
      destinationDialog.setItems(locationList)
   }

   private fun submit() {
      // The validation below checks view tags, so the adapter's selection is copied into the
      // RecyclerView tag first; without this the shipping check would never see a selection.
      findViewById<RecyclerView>(R.id.shipping_rv).also {
         it.tag = shippingAdapter.selectedData
      }
      // Each view is paired with the message for its empty case; when isTagEmpty returns true,
      // submission stops here and nothing is saved.
      mapOf(
         findViewById<TextView>(R.id.initially_tv) to "出发地不能为空"
         , findViewById<TextView>(R.id.motion_type_tv) to "请选择运送类型"
         , findViewById<RecyclerView>(R.id.shipping_rv) to "请选择运送方式"
         , findViewById<TextView>(R.id.destination_tv) to "目的地不能为空"
         , findViewById<NumEditView>(R.id.num_nev) to "数量不能为0"
      ).isTagEmpty(this).apply {
         if (this) return
      }

      Yfys().also { data ->
         data.projectId = SpUtils.getInstance().orgInfo.organizationId
         data.createUserId = SpUtils.getInstance().user.userId
         data.status = 0
         // One timestamp feeds both the start time and the planned end, so the two stay exactly
         // limitTime apart.
         val nowTime = Date().time
         data.trackStartTime = com.jess.arms.e.f.a(nowTime)
         //出发地
         findViewById<TextView>(R.id.initially_tv).let {
            (it.tag as YfysLocationEntity).let {
               data.departureId = it.id
               data.departureName = it.locationName
            }
         }
         //运送方式
         (shippingAdapter.selectedData as ShippingToolSelectEntity).let {
            data.shippingToolId = it.id
            data.shippingToolName = it.shippingToolName
         }
         //运送类型
         findViewById<TextView>(R.id.motion_type_tv).tag.let {
            // The tag is the map written in onActivityResult for motionTypeRequestCode, so the
            // keys "d" and "categoryData" read here must match the keys written there.
            val categoryData = (it as Map<*, *>)["d"] as MotionTypeRightEntity
            (it["categoryData"] as MotionTypeEntity).let {
               data.categoryId = it.id
               data.categoryName = it.largerTypeName
            }
            data.shippingType = categoryData.id
            data.shippingTypeName = categoryData.shippingTypeName
            //运送时长
            data.limitTime = categoryData.normalTime
            //计划结束
            data.planEndTime = com.jess.arms.e.f.a(nowTime + data.limitTime * 60 * 1000)
         }
         //目的地
         findViewById<TextView>(R.id.destination_tv).let {
            (it.tag as YfysLocationEntity).let {
               data.destinationId = it.id
               data.destinationName = it.locationName
            }

         }
         //数量
         data.inputAmount = findViewById<NumEditView>(R.id.num_nev).num
         //内容
         data.descriptions = findViewById<EditText>(R.id.content_et).text.toString()
         //物资码
         if (findViewById<TextView>(R.id.barcode_sum_tv).tag != null) {
            // The barcode tag is only set once ScanYfCodeAct returns; until then the record gets
            // an empty list and the string "[]", so both fields are always filled.
            data.orderTaskCodeList =
               findViewById<TextView>(R.id.barcode_sum_tv).tag as List<Yfys.OrderTaskCodeListBean>
            data.orderTaskCodeListStr = data.orderTaskCodeList.toJson2
         } else {
            data.orderTaskCodeList = mutableListOf()
            data.orderTaskCodeListStr = "[]"
         }
         //照片
         data.c_pic = findViewById<MzUploadImage>(R.id.img).img.toJson2
         //保存
         DbUtil.getInstance(this).insert(data)
         com.jess.arms.e.j.a("保存的数据===》" + data.toJson2)
         t("保存成功")
      }
      finish()
   }

   /**
    * 根据二维码id刷新Location 页面
    */
   private fun selectLocationById(intent: String) {
      // An empty scan, or a location list that failed to load, stops the lookup before any field
      // is touched.
      if (TextUtils.isEmpty(intent)) {
         u("二维码内容未识别")
         return
      }
      if (locationList.isEmpty()) {
         u("位置数据为空或未初始化成功")
         return
      }
      // Matches by substring, so any location whose id occurs in the scanned text is applied. The
      // loop does not stop at the first match, so the last match in list order wins: text "A12"
      // with ids "A1" then "A12" leaves A12 selected. No match leaves the field unchanged.
      locationList.forEach {
         if (intent.contains(it.id)) {
            findViewById<TextView>(R.id.initially_tv).also { tv ->
               tv.text = it.locationName
               tv.tag = it
            }
         }
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
      super.onActivityResult(requestCode, resultCode, intent)
      com.jess.arms.e.j.a("requestCode=>${requestCode};resultCode===>$resultCode, intent===》${intent?.extras}")
      // Only RESULT_OK results are handled; cancelled child screens leave the form as it was.
      if (resultCode == Activity.RESULT_OK) {
         when (requestCode) {
            scanRequestCode -> {
               val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
               if (scanResult != null) {
                  com.jess.arms.e.j.a("二维码扫描内容==》$scanResult")
                  val rawResult = scanResult.contents
                  selectLocationById(rawResult)
               }
            }
            motionTypeRequestCode -> {
               val motionResultData = Gson().fromJson(
                  intent?.getStringExtra("data"),
                  MotionTypeRightEntity::class
                     .java
               )
               val motionResultCategory = Gson().fromJson(
                  intent?.getStringExtra("categoryData"),
                  MotionTypeEntity::class.java
               )
               // Both parsed objects are kept together in one tag, so submit can fill the category
               // and the shipping type from a single place.
               mapOf(
                  "d" to motionResultData,
                  "categoryData" to motionResultCategory
               ).apply {
                  findViewById<TextView>(R.id.motion_type_tv).also {
                     it.text = motionResultData.shippingTypeName
                     it.tag = this
                  }
               }
            }
            // Code 3 comes from openCamera's forResult(3); only the first returned item is used.
            3 -> {
               // 图片选择结果回调
               val selectList = PictureSelector.obtainMultipleResult(intent)
               var path = ""
               val media = selectList[0]
               if (media != null) {
                  if (!TextUtils.isEmpty(media.path)) {
                     path = media.path
                  }
                  // androidQToPath is checked after path, so it takes precedence when both are
                  // set.
                  if (!TextUtils.isEmpty(media.androidQToPath)) {
                     path = media.androidQToPath
                  }
               }
               if (!TextUtils.isEmpty(path)) {
                  findViewById<MzUploadImage>(R.id.img).addImg(path)
               }
            }
            // Code 20 comes from openChoosePhoto; a path is added only when exactly one is
            // returned, and any other count shows a notice.
            20 -> {
               // 相册选择结果回调
               if (null == intent) {
                  throw NullPointerException()
               } else {
                  val data =
                     intent.getStringArrayListExtra("result")
                  if (data != null && data.size == 1) {
                     findViewById<MzUploadImage>(R.id.img).addImg(data[0])
                  } else {
                     Toasty.info(this, "未选择相册图片").show()
                  }
               }
            }
            barcodeRequestCode -> {
               // The returned JSON list replaces the previous one. The label shows its size, so
               // three codes give "3条", and the tag feeds both submit and the next launch of
               // ScanYfCodeAct.
               val list = Gson().fromJson<List<Yfys.OrderTaskCodeListBean>>(
                  intent?.getStringExtra("data"),
                  object : TypeToken<List<Yfys.OrderTaskCodeListBean>>() {}.type
               )
               findViewById<TextView>(R.id.barcode_sum_tv).also {
                  it.text = "${list.size}条"
                  it.tag = list
               }
            }
         }
      }
   }

   lateinit var scanReceiver: BroadcastReceiver
   override fun onPause() {
      super.onPause()
      // Unregistering here pairs with the registration in onResume, so scanner broadcasts only
      // reach the screen while it is in the foreground.
      XMGUtils.unregisterScannerReceiver(this, scanReceiver)
   }

   override fun onResume() {
      super.onResume()
      XMGUtils.registerScannerReceiver(this, scanReceiver)
   }

   /**
    * Hardware scanner data is treated like a QR result and used to pick the departure location.
    */
   fun onScanResult(scanData: String) {
      selectLocationById(scanData)
   }

   /**
    * Loads the shipping grid and the destination dialog's items.
    */
   override fun b(savedInstanceState: Bundle?) {
      initShippingList()
   }

   /**
    * Builds the Dagger component from the app component and a module bound to this view, then
    * injects this activity.
    */
   override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
      DaggerCTransportComponent //如找不到该类,请编译一下项目
         .builder()
         .setAppComponent(appComponent)
         .setModule(CTransportModule(this))
         .build()
         .inject(this)
   }

   /**
    * Wires the form's click handlers for back, transport type, submit, QR scan, destination, photo
    * sources and barcode list; each launcher uses the request code that onActivityResult matches.
    */
   override fun a(savedInstanceState: Bundle?) {
      findViewById<Titlebar>(R.id.titlebar).let {
         it.setOnToolbarListener {
            finish()
         }
      }
      findViewById<LinearLayout>(R.id.motion_type_ll).let {
         it.setOnClickListener {
            startActivityForResult(
               Intent(
                  this,
                  MotionTypeByTransportAct::class.java
               ), motionTypeRequestCode
            )
         }
      }
      //提交
      findViewById<Button>(R.id.submit_btn).let {
         it.setOnClickListener { submit() }
      }
      //扫码
      findViewById<Button>(R.id.scan_code_btn).let {
         it.setOnClickListener {
            // ScanActivity is used as the capture screen with rotation allowed, and the result
            // returns under scanRequestCode.
            val intentIntegrator = IntentIntegrator(this).setOrientationLocked(false)
            intentIntegrator.setCaptureActivity(ScanActivity::class.java)
            startActivityForResult(intentIntegrator.createScanIntent(), scanRequestCode)
         }
      }
      //目的地
      findViewById<LinearLayout>(R.id.destination_ll).let {
         it.setOnClickListener {
            destinationDialog.show()
         }
      }
      //图片
      findViewById<MzUploadImage>(R.id.img).apply {
         // Only the camera and local album sources are offered.
         setConfig(listOf("camera", "local"))
         setOnAddImgClickListener(object : MzUploadImage.OnMzUploadImageListener {
            override fun openCamera() {
               PictureSelector.create(getActivity())
                  .openCamera(PictureMimeType.ofImage())
                  .setOutputCameraPath(com.yuyh.library.imgsel.utils.c_2.a(com.jess.arms.e.b.b()))
                  .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                  .loadImageEngine(ImageLoaderProvider.getInstance())
                  .forResult(3)
            }

            override fun cameraError(msg: String) {
               Toasty.warning(getActivity(), msg).show()
            }

            override fun openChoosePhoto() {
               com.yuyh.library.imgsel.a.a().a(
                  getActivity(),
                  imageSelectConfig,
                  20
               )
            }

            override fun addImg(view: View?) {
            }

            override fun onDelClick(image: MzUploadImage?, path: String?) {
            }
         })

      }
      //扫一扫
      findViewById<Button>(R.id.barcode_add_btn).let {
         it.setOnClickListener {
            // The current barcode list is sent as JSON, or "[]" when none is set yet, so the scan
            // screen can continue from earlier codes.
            startActivityForResult(Intent(this, ScanYfCodeAct::class
               .java)
               .apply {
                  this@apply.putExtra(
                     "data",
                     findViewById<TextView>(R.id.barcode_sum_tv).tag?.toJson2 ?: "[]"
                  )
               }, barcodeRequestCode)
         }
      }
   }

   /**
    * Messages passed to this view are handled as scan data and go through the departure location
    * lookup.
    */
   override fun showMessage(message: String) {
      onScanResult(message)
   }

   /**
    * Lets the anonymous image listener reach the activity, since this inside the listener refers
    * to the listener itself.
    */
   fun getActivity(): Activity {
      return this
   }

   /**
    * Supplies the layout resource for this screen.
    */
   override fun c(savedInstanceState: Bundle?): Int {
      return R.layout.yf_act_ctransport
   }
}

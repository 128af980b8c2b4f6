/*
 * Screen for submitting a transport record. A Yfys record arrives as JSON in the launching intent,
 * is filled in here and is written back through DbUtil. Two signature pads, a code-check screen, a
 * camera and gallery picker and a barcode scanner are each started with startActivityForResult.
 * onActivityResult sends each reply, by request code, into the shared `data` record or into the
 * views. A record is submitted only when a scan's text contains the record's destinationId. Both
 * the scan button and showErrorMessage refuse to go on while codes exist but none of them is
 * verified.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.utils.scanner.XMGUtils
import com.jess.arms.widget.MzUploadImage
import com.jess.arms.widget.WritingBoardLinearLayout
import com.jess.arms.widget.toasty.Toasty
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.mz.offlinecache.db.model.yfys.Yfys
import com.mz.offlinecache.utils.DbUtil
import com.yuyh.library.imgsel.config.ISListConfig
import java.util.Date
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.ImageLoaderProvider
import velsalix.com.hrssipad.di.transport.component.TransportSubmitComponent
import velsalix.com.hrssipad.transport.di.factory.TransportSubmitModule
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncMessageView
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.modules.writing_board.WritingBoardAct
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.TransportSubmitPresenter
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import velsalix.com.hrssipad.widget.toJson
import kotlinx.android.synthetic.main.acitivity_transport_submit.*

/**
 * 运输提交
 */
class TransportSubmitAct: com.jess.arms.base.b<TransportSubmitPresenter>(), SyncMessageView {
    // Request codes 200, 300 and 400 must stay distinct from each other and from 3, 20 and
    // scanRequestCode, because onActivityResult picks its branch by request code alone.
    val ksryRequestCode= 200
    val ysyRequestCode = 300
    val checkCodeRequestCode= 400
    // ZXing's IntentIntegrator.parseActivityResult returns null unless the request code equals its
    // own REQUEST_CODE, so this value has to stay equal to that constant for the scan branch to
    // get a result.
    val scanRequestCode=49374//扫码
    lateinit var scanReceiver: BroadcastReceiver

    // Gallery configuration, built once per instance in init and handed to the gallery call in
    // openChoosePhoto.
    private var imgConfig:ISListConfig

    init {
        //配置
        val config = ISListConfig.Builder()
            .a(false)
            .c(false)
            .b(R.color.black)
            .c(R.color.black)
            .b(false)
            .a()
        imgConfig=config
    }

    // Parsed lazily from the JSON extra named data on first access, so it must not be read before
    // the intent is available. The one parsed object is then changed by b, onActivityResult and
    // checkAndSubmit, and it is the object written to the database.
    val data: Yfys by lazy {
        val data: String? = intent.getStringExtra("data")
        val fromJson =Gson().fromJson(data, Yfys::class.java)
        fromJson
    }



    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.acitivity_transport_submit
    }

    // Builds the component with a module that wraps this activity, then injects into this
    // activity.
    override fun a(appComponent: com.jess.arms.a.a.a) {
        TransportSubmitComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(TransportSubmitModule(this))
                .build()
                .inject(this)

    }

    override fun a(savedInstanceState: Bundle?) {

        titlebar.setOnToolbarListener {
            finish()
        }



        // Each pad opens WritingBoardAct under its own request code, so the returned signature
        // lands on the matching layout.
        ksry_signature_ll.setOnWritingBoardLinearLayoutListener(object : WritingBoardLinearLayout.OnWritingBoardLinearLayoutListener {
            override fun onAddClick(v: View?) {
                startActivityForResult(Intent(getActivity(), WritingBoardAct::class.java), ksryRequestCode)
            }

            override fun onDelClick(v: View?) {

            }
        })
        ysy_signature_ll.setOnWritingBoardLinearLayoutListener(object : WritingBoardLinearLayout.OnWritingBoardLinearLayoutListener {
            override fun onAddClick(v: View?) {
                startActivityForResult(Intent(getActivity(), WritingBoardAct::class.java), ysyRequestCode)
            }

            override fun onDelClick(v: View?) {

            }
        })

        // Sends the current code list as JSON under data; the reply replaces the whole list in
        // onActivityResult.
        check_code_btn.setOnClickListener {//校验码
            val intent=Intent(this, CheckYfCodeAct::class.java)
            val orderTaskCodeList=data.orderTaskCodeList
            intent.putExtra("data", toJson(orderTaskCodeList))
            startActivityForResult(intent, checkCodeRequestCode)
        }

        scan_ll.setOnClickListener {
            // With codes present, scanning is refused only when some codes are unverified (isScan
            // 0) and none is verified (isScan 1). For example, states 0,0,0 block and 0,1,0 pass.
            // Values other than 0 or 1 count toward neither total, and an empty list skips the
            // check.
            if (data.orderTaskCodeList.isNotEmpty()){
                var num = 0
                var noScanNum = 0
                for (entity in data.orderTaskCodeList) {
                    if (entity.isScan == 0) {
                        noScanNum++
                    } else if (entity.isScan == 1) {
                        num++
                    }
                }
                if (noScanNum > 0) {
                    if (num == 0) {
                        u("最少核验一个验证码")
                        return@setOnClickListener
                    }
                }
            }

            //跳转自定义二维码扫描界面
            val intentIntegrator=IntentIntegrator(this)
            // Scanning uses ScanActivity as the capture screen with orientation unlocked, and the
            // reply comes back under scanRequestCode.
            intentIntegrator.setOrientationLocked(false)
                .setCaptureActivity(ScanActivity::class.java)
            val intent=intentIntegrator.createScanIntent()
            startActivityForResult(intent, scanRequestCode)
        }

    }

    override fun b(savedInstanceState: Bundle?) {
        destination_tv.text=data.destinationName
        //填入任务量
        num_nev.setNum(data.inputAmount)
        num_nev.setEnable(false)
        //条形码
        if (!TextUtils.isEmpty(data.orderTaskCodeListStr)){
            val orderTaskCodeListStr=data.orderTaskCodeListStr
            //条形码列表
            data.orderTaskCodeList=Gson().fromJson<MutableList<Yfys.OrderTaskCodeListBean>>(orderTaskCodeListStr, object : TypeToken<List<Yfys.OrderTaskCodeListBean>>() {}.type)
            // The counter starts at 0 of the list size, so 4 codes show (0/4).
            barcode_tv.text= String.format("(0/%s)", data.orderTaskCodeList. size)
        }else{
            data.orderTaskCodeList=ArrayList()
        }

        img.setConfig(listOf("camera", "local"))
        img.setOnAddImgClickListener(object : MzUploadImage.OnMzUploadImageListener{
            // Camera capture reports back under request code 3, which is handled in
            // onActivityResult.
            override fun openCamera() {
                //拍照
                PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofImage())
                    .setOutputCameraPath(com.yuyh.library.imgsel.utils.c_2.a(com.jess.arms.e.b.b()))
                    .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                    .loadImageEngine(ImageLoaderProvider.getLoader())
                    .forResult(3)
            }

            override fun openChoosePhoto() {
                //本地相册
                com.yuyh.library.imgsel.a.a().a(getActivity(), imgConfig, 20)
            }

            override fun cameraError(msg: String) {
                Toasty.warning(getActivity(), msg).show()
            }

            override fun onDelClick(image: MzUploadImage?, url: String?) {

            }

            override fun addImg(s: View?) {

            }


        })



    }

    override fun d(message: String) {

    }

    // Lets the anonymous listeners reach the activity, since inside them this refers to the
    // listener object.
    fun getActivity(): Activity {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any reply other than RESULT_OK is ignored, so a cancelled signature or check keeps the
        // earlier value.
        if(resultCode== RESULT_OK){
            if(requestCode== ksryRequestCode){
                //签名回调
                val stringExtra=data?.getStringExtra("data")
                // The signature string is shown and also kept in the view's tag, which
                // checkAndSubmit later reads back as a String.
                ksry_signature_ll.setSign(stringExtra)
                ksry_signature_ll.tag=stringExtra
            }else if(requestCode== ysyRequestCode){
                //签名回调
                val stringExtra=data?.getStringExtra("data")
                ysy_signature_ll.setSign(stringExtra)
                ysy_signature_ll.tag=stringExtra
            }else if(requestCode== checkCodeRequestCode){
                //更新条形码列表和已核验数量
                val stringExtra=data?.getStringExtra("data")
                // The parameter data shadows the record here, hence this.data. The returned list
                // replaces the old one wholesale.
                this.data.orderTaskCodeList=Gson().fromJson<MutableList<Yfys.OrderTaskCodeListBean>>(stringExtra, object : TypeToken<List<Yfys.OrderTaskCodeListBean>>() {}.type)
                val num = this.data.orderTaskCodeList.count { it.isScan==1 }

                // The counter shows verified codes over the total, so 2 of 5 codes with isScan 1
                // gives (2/5).
                barcode_tv.text= String.format("(%s/%s)", num, this.data.orderTaskCodeList.size)
            }else if(requestCode== 3){//选择单张图片回调
                //图片选择结果回调
                val selectList=PictureSelector.obtainMultipleResult(data)
                // Only the first selected item is used.
                val localMedia=selectList[0]
                var path=""
                if(localMedia!=null){
                    if(!TextUtils.isEmpty(localMedia.path)){
                        path=localMedia.path
                    }

                    // When both paths are set, androidQToPath wins over path. If neither is set,
                    // no image is added.
                    if(!TextUtils.isEmpty(localMedia.androidQToPath)){
                        path=localMedia.androidQToPath
                    }
                }

                if(!TextUtils.isEmpty(path)){
                    img.addImg(path)
                }

            }
            else if (requestCode == 20) {
                    //相册选择
                    val paths=data!!.getStringArrayListExtra("result")
                    // Exactly one path is accepted; zero or several paths show the not-selected
                    // message.
                    if (paths!=null&&paths.size==1) {
                        img.addImg(paths[0])
                    }else{
                        Toasty.info(this, "未选择相册图片").show()
                    }
            }else if(requestCode== scanRequestCode){
                //扫码回调
                val codeResponse = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                // Nothing is logged or submitted when no scan result can be parsed.
                if (codeResponse != null) {
                    com.jess.arms.e.j_2.a("二维码扫描内容==》" + codeResponse)
                    //校验并且提交
                    val scanData=codeResponse.contents
                    checkAndSubmit(scanData)
                }
            }
        }
    }

    /**
     * 校验并且提交
     */
    private fun checkAndSubmit(scanData: String) {
        val destinationId=this.data.destinationId
        // The match is a substring test, so destinationId D12 also matches scanned text XD123.
        if(scanData.contains(destinationId)){
            t("提交成功,正在校验数据")
            this.data.trackEndTime= com.jess.arms.e.f_2.a(Date().time)
            // All fields are copied into the record before the single database update, so the
            // stored list string reflects codes verified on the check screen.
            this.data.w_pic=toJson(img.img)
            this.data.status=1 //状态=已提交
            this.data.orderTaskCodeListStr=toJson(this.data.orderTaskCodeList)
            val ys_SignStr=ysy_signature_ll.tag
            // A pad that was never signed has a null tag and leaves the record's existing
            // signature untouched.
            if (null !=ys_SignStr){
                this.data.ysy_sign=ys_SignStr as String
            }
            val ksry_SignStr=ksry_signature_ll.tag
            if (null !=ksry_SignStr){
                this.data.ksry_sign=ksry_SignStr as String
            }
            // After the update the caller receives RESULT_OK and this screen closes.
            DbUtil.getInstance(this).update(this.data)
            t("提交成功")
            setResult(RESULT_OK)
            finish()
        }else{
            u("提交失败,当前码与目的地不一样")
        }
    }

    /**
     * Register the barcode scanner receiver
     */
    override fun onResume() {
        super.onResume()
        XMGUtils.registerScannerReceiver(this, scanReceiver)

    }

    /**
     * Unregister the barcode scanner receiver
     */
    override fun onPause() {
        super.onPause()
        XMGUtils.unregisterScannerReceiver(this, scanReceiver)
    }

    // Applies the same verification gate as the scan button, except that an empty list goes
    // straight to checkAndSubmit. Passing the gate still requires the destination match inside
    // checkAndSubmit.
    override fun showErrorMessage(scanData: String) {
        if(this.data.orderTaskCodeList.isEmpty()){
            checkAndSubmit(scanData)
        }else{
            var yesScanNum = 0
            var noScanNum = 0
            for (entity in this.data.orderTaskCodeList) {
                if (entity.isScan == 0) {
                    noScanNum++
                } else if (entity.isScan == 1) {
                    yesScanNum++
                }
            }
            if (noScanNum > 0) {
                if (yesScanNum == 0) {
                    u("最少核验一个验证码")
                    return
                }
            }
            checkAndSubmit(scanData)
        }
    }
}

/*
 * Lets a handler fill in and save the handling record of one work order kept in the local
 * database. Setup reads the order by the workId extra, fills the form from its stored fields, and
 * seeds each handler's share so the shares add up to 10. It also wires dialogs for service type,
 * per-user share, signature and photos. Signature and photo results come back through
 * onActivityResult, keyed by three request codes, and the signature URL is carried in the
 * signature view's tag until submit. Submit validates the form, copies it into the same
 * WorkOrderDetails object, updates that row in the database and closes the screen.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.base.BaseAp
import com.jess.arms.widget.MzUploadImage
import com.jess.arms.widget.WritingBoardLinearLayout
import com.jess.arms.widget.toasty.Toasty
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mz.offlinecache.db.model.work_order.WorkOrderDetails
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo
import com.mz.offlinecache.db.model.work_order.WorkOrderServiceTimeRate
import com.mz.offlinecache.db.model.work_order.WorkOrderUser
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.WorkOrderDbUtils
import com.bravalor.lib_widget.widget.toolbar.Titlebar
import com.yuyh.library.imgsel.config.ISListConfig
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.ImageLoaderProvider
import velsalix.com.hrssipad.di.workorder.component.DaggerDetailsHandlerComponent
import velsalix.com.hrssipad.di.workorder.factory.DetailsHandlerModule
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerView
import velsalix.com.hrssipad.modules.work_order.mvp.presenter.DetailsHandlerPresenter
import velsalix.com.hrssipad.modules.work_order.mvp.ui.adapter.WorkOrderUserAdapter
import velsalix.com.hrssipad.modules.writing_board.WritingBoardAct
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import velsalix.com.hrssipad.widget.custom.rate.OnRateConfirmListener
import velsalix.com.hrssipad.widget.input.rate.RateDialog
import velsalix.com.hrssipad.widget.dialog.service_type.ServiceTypeDialog
import velsalix.com.hrssipad.widget.toJson
import kotlinx.android.synthetic.main.activity_details_handler.*

/**
 * 描述：
 * 单据处理
 */
class DetailsHandlerAct : com.jess.arms.base.b<DetailsHandlerPresenter>(), DetailsHandlerView {
    // Loaded once from the database during setup and edited in place by the service type dialog,
    // the apply-time checkbox and submit; stays null if no order matches workId, and then every ?.
    // write is skipped.
    private var workOrderDetails: WorkOrderDetails? = null
    // Required sum of all handlers' shares; submit refuses any other total after rounding to one
    // decimal.
    private val totalRate: Double = 10.0
    // Share given to the order's receiver when three or more handlers split the work; the other
    // handlers split the remaining 10 - 5 = 5.
    private val rateThreshold: Double = 5.0

    //相册选择配置
    private val config: ISListConfig = ISListConfig.Builder()
        .a(false)
        .c(false)
        .b(R.color.colorTheme)
        .c(R.color.colorTheme)
        .b(false)
        .a()

    // Built on first access through handlerAdapter; tapping a row opens a RateDialog for that
    // user.
    private val adapterLazy: WorkOrderUserAdapter by lazy {
        WorkOrderUserAdapter(this).apply {
            setOnItemListener(object : BaseAp.b<WorkOrderUser> {
                override fun a(view: View, position: Int, user: WorkOrderUser) {
                    val rateDialog = RateDialog(this@DetailsHandlerAct)
                    rateDialog.setOnRateConfirmListener(object : OnRateConfirmListener {
                        override fun onConfirm(rateDialog: RateDialog, rate: Double) {
                            // The confirmed share is written straight into the WorkOrderUser held
                            // by the adapter, so submit later reads it from handlerAdapter.datas.
                            user.custom_rate = rate
                            // Refreshes only the tapped row so the new share shows without
                            // rebinding the list.
                            notifyItemChanged(position)
                            rateDialog.dismiss()
                        }
                    })
                    rateDialog.show()
                }
            })
        }
    }

    // Loads the order named by the workId extra, then wires every control and fills the form;
    // listeners are attached before the data is loaded, so the watchers also run for the setText
    // calls further down.
    override fun b(bundle: Bundle?) {
        val workId = intent.getStringExtra("workId")
        workOrderDetails = WorkOrderDbUtils.getWorkOrderDetails(workId)
        titlebar.setOnToolbarListener(object : Titlebar.OnToolbarListener {
            override fun onBackClick(view: View) {
                finish()
            }
        })
        ll_service_type.setOnClickListener {
            val serviceTypeDialog = ServiceTypeDialog(this@DetailsHandlerAct)
            // Second- and third-level service entries for this order are read fresh from the
            // database each time the dialog opens.
            val level2: MutableList<WorkOrderLevelEntityVo> =
                WorkOrderDbUtils.getWorkOrderLevels(workId, 2)
            val level3: MutableList<WorkOrderLevelEntityVo> =
                WorkOrderDbUtils.getWorkOrderLevels(workId, 3)
            Log.i("TAG", "level2:${level2.toJson()} ---- level3:${level3.toJson()} ")
            serviceTypeDialog.setData(level2, level3)
            // The callback passes the parent entry and the picked entry; if their serviceName
            // values are equal, the choice is treated as a second-level type only.
            serviceTypeDialog.setOnItemSelectedListener { parentData: WorkOrderLevelEntityVo, it: WorkOrderLevelEntityVo ->
                if (parentData.serviceName == it.serviceName) {
                    //一级
                    tv_service_type.text = it.serviceName
                    tv_time_limit.text = "${it.manHour}"
                    workOrderDetails?.orderSecondType = parentData.id
                    workOrderDetails?.orderSecondTypeName = parentData.serviceName
                    // The third-level fields are cleared so a previously chosen sub-type is not
                    // saved with a new parent.
                    workOrderDetails?.orderThirdlyType = ""
                    workOrderDetails?.orderThirdlyTypeName = ""
                    // The picked entry's manHour becomes the new time limit in both branches.
                    workOrderDetails?.newTimeLimit = it.manHour
                } else {
                    //二级
                    tv_service_type.text = "${parentData.serviceName}_${it.serviceName}"
                    tv_time_limit.text = "${it.manHour}"
                    workOrderDetails?.orderSecondType = parentData.id
                    workOrderDetails?.orderSecondTypeName = parentData.serviceName
                    workOrderDetails?.orderThirdlyType = it.id
                    workOrderDetails?.orderThirdlyTypeName = it.serviceName
                    workOrderDetails?.newTimeLimit = it.manHour
                }
            }
            serviceTypeDialog.show()
        }
        signature_ll.setOnWritingBoardLinearLayoutListener(object : WritingBoardLinearLayout.OnWritingBoardLinearLayoutListener {
            override fun onAddClick(view: View) {
                // The signature screen returns a URL in the "data" extra, handled under
                // signatureRequestCode in onActivityResult.
                startActivityForResult(Intent(this@DetailsHandlerAct, WritingBoardAct::class.java),getSignatureRequestCode())
            }

            override fun onDelClick(view: View) {

            }
        })
        img.setOnAddImgClickListener(object : MzUploadImage.OnMzUploadImageListener {
            override fun onDelClick(image: MzUploadImage, url: String) {
            }

            override fun addImg(view: View) {
            }

            override fun openCamera() {
                // Takes one photo with the camera; the result arrives in onActivityResult under
                // photoRequestCode, where only the first media item is used.
                PictureSelector.create(this@DetailsHandlerAct)
                    .openCamera(PictureMimeType.ofImage())
                    .setOutputCameraPath(com.yuyh.library.imgsel.utils.c_2.a(com.jess.arms.e.b.b()))
                    .isUseCustomCamera(PictureSelectorUtils.isUserCustomCamera())
                    .loadImageEngine(ImageLoaderProvider.createEngine())
                    .forResult(getPhotoRequestCode())
            }

            override fun openChoosePhoto() {
                val singleConfig = config
                // Album picks return a "result" string list under albumRequestCode;
                // onActivityResult accepts it only when it holds exactly one path.
                com.yuyh.library.imgsel.a.a().a(this@DetailsHandlerAct, singleConfig, getAlbumRequestCode())
            }

            override fun cameraError(msg: String) {
                Toasty.warning(this@DetailsHandlerAct, msg).show()
            }
        })
        et_handle_info_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Caps the text at 100 characters; setText runs this watcher again with the cut
                // text, so the early return leaves the counter to that second pass. Pasting 120
                // characters ends with 100 characters and "100/100".
                if (p0.toString().length > 100) {
                    et_handle_info_content.setText(p0.toString().substring(0, 100))
                    return
                }
                et_handle_info_content_size.text = "${p0.toString().length}/100"
            }
        })
        et_reason_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Same 100-character cap and counter as the handling text above.
                if (p0.toString().length > 100) {
                    et_reason_content.setText(p0.toString().substring(0, 100))
                    return
                }
                et_reason_content_size.text = "${p0.toString().length}/100"
            }
        })
        submit_order_btn.setOnClickListener {
            val items: MutableList<WorkOrderServiceTimeRate> = mutableListOf()
            var ratesTotal: Double = 0.0
            // Checks run in order: handling text, service type, at least one photo, then the share
            // total; the first failure shows a toast and stops submit.
            if (et_handle_info_content.text.toString().isEmpty()) {
                Toasty.warning(this@DetailsHandlerAct, "请填写处理信息").show()
                return@setOnClickListener
            }
            if (tv_service_type.text.toString().isEmpty()) {
                Toasty.warning(this@DetailsHandlerAct, "请选择服务类型").show()
                return@setOnClickListener
            }
            //检查是否已上传照片
            if (!(img.img != null && img.img?.isNotEmpty()!!)) {
                Toasty.warning(this@DetailsHandlerAct, "请上传照片").show()
                return@setOnClickListener
            }
            // Sums the current shares of every handler row, including any set by hand through the
            // rate dialog.
            for (item in handlerAdapter.datas) {
                ratesTotal += item.custom_rate
            }
            // Rounds to one decimal before the exact comparison, so a sum such as 9.999999999
            // counts as 10.0.
            ratesTotal = Math.round(ratesTotal * 10.0) / 10.0
            if (ratesTotal != totalRate) {
                Toasty.warning(this@DetailsHandlerAct, "占比总和要等于${totalRate.toInt()},当前占比总和是${ratesTotal}").show()
                return@setOnClickListener
            }
            Log.i("TAG", "点击提交了@")
            workOrderDetails?.apply {
                this.disposeCourse = et_handle_info_content.text.toString()
                // Written again here even though the checkbox listener also updates it, so the
                // saved value matches the box at submit time.
                this.isApplyAddTime = if (ck_apply_time.isChecked) 1 else 0
                this.disposeRemark = et_reason_content.text.toString()
                // The whole handler list, shares included, is stored as JSON next to the per-user
                // rate records built below.
                this.currentDealUserListStr = handlerAdapter.datas?.toJson()
                for (content in handlerAdapter.datas) {
                    // One record per handler, built from a 1 or 0 flag for whether the adapter
                    // marks that user as selected, the share and the userId, in that order.
                    items.add(WorkOrderServiceTimeRate(if (handlerAdapter.isSelected(content)) 1 else 0, content?.custom_rate!!, content.userId))
                }
                this.disposeTime = com.jess.arms.e.f_2.a(System.currentTimeMillis())
                this.setOrderServiceTimeRateDtoList(items)
                this.disposeImageUrls = img.img
                this.disposeImageUrlsStr = img.img?.toJson()
                // The tag is only set from a signature result or a stored signature URL, so an
                // order without a signature keeps its previous value.
                if (signature_ll.tag != null) {
                    this.outerNetSignatureImagerUrl = signature_ll.tag as String
                }
                // Updates the existing row for this object and then closes the screen; nothing is
                // saved if workOrderDetails is null.
                DbUtil.getInstance(this@DetailsHandlerAct).update(this)
                Toasty.success(this@DetailsHandlerAct, "保存成功").show()
                finish()
            }
        }
        workOrderDetails?.run {
            // Camera capture is offered only when the order's field string contains
            // "handlePhotoLocal"; otherwise only local picking is configured.
            if (!TextUtils.isEmpty(this.field) && this.field.contains("handlePhotoLocal")) {
                img.setConfig(listOf("camera", "local"))
            } else {
                img.setConfig(listOf("local"))
            }
            tv_address.text = this.homeAddressName.toString()
            val serviceType = if (orderSecondTypeName.isNullOrEmpty()) "" else "${this.orderSecondTypeName}${if (this.orderThirdlyTypeName.isNullOrEmpty()) "" else "-${this.orderThirdlyTypeName}"}"
            tv_service_type.text = serviceType
            // A stored newTimeLimit is shown first, but a positive timeLimit is set afterwards and
            // so wins when both exist.
            if ((this.newTimeLimit != null && this.newTimeLimit!!.toInt() > 0)) {
                tv_time_limit.text = "${this.newTimeLimit}"
            }
            if (this.timeLimit > 0) {
                tv_time_limit.text = "${this.timeLimit}"
            }
            rv_handler_per.layoutManager = LinearLayoutManager(this@DetailsHandlerAct)
            // Attaching the adapter is the first use of handlerAdapter, which creates it and its
            // rate dialog listener.
            rv_handler_per.adapter = handlerAdapter
            handlerAdapter.addDatas(this.currentDealUserList)
            com.jess.arms.e.j_2.a("TAG", "点击提交了@${this.disposeImageUrlsStr}")
            // Prefers the image list already in memory; otherwise it rebuilds the list from the
            // stored JSON string and keeps it on the object so submit sees the same list.
            if (this.disposeImageUrls != null && this.disposeImageUrls!!.isNotEmpty()) {
                img.refreshDatas(this.disposeImageUrls)
            } else if (!TextUtils.isEmpty(this.disposeImageUrlsStr)) {
                this.disposeImageUrls = Gson().fromJson(this.disposeImageUrlsStr, object : TypeToken<List<String>>() {}.type)
                img.refreshDatas(this.disposeImageUrls)

            }
            if (!TextUtils.isEmpty(this.outerNetSignatureImagerUrl)) {
                signature_ll.setSign(this.outerNetSignatureImagerUrl)
                // Putting the stored URL in the tag lets a resubmit without a new signature keep
                // it.
                signature_ll.tag = this.outerNetSignatureImagerUrl
            }

            // Restoring these texts also triggers the watchers, so the counters show the saved
            // lengths.
            et_handle_info_content.setText(disposeCourse)
            et_reason_content.setText(disposeRemark)
            // The apply-for-more-time rows appear only when isOpen is 1, and only then is the
            // checkbox restored from isApplyAddTime.
            val visibility: Int = if (isOpen == 1) {
                ck_apply_time.isChecked = isApplyAddTime == 1
                View.VISIBLE
            } else {
                View.GONE
            }
            ll_apply_time.visibility = visibility
            ll_limit_time.visibility = visibility
            ck_apply_time.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: CompoundButton,
                    isChecked: Boolean
                ) {
                    // Writes into the loaded order at once, not only at submit.
                    this@run.isApplyAddTime = if (isChecked) 1 else 0
                }
            })
            // A single handler always gets the full 10, and the share list is hidden because there
            // is nothing to split.
            if (this.currentDealUserList != null && this.currentDealUserList?.size == 1) {
                //如果当前处理人是一个人的话 平均占比是10
                this.currentDealUserList!![0].custom_rate = 10.0
                ll_handler_per_hint.visibility = View.GONE
                rv_handler_per.visibility = View.GONE
            } else {
                // The receiver is the user whose userId matches the first receivedOrderUserList
                // entry. On first load the receiver gets 7.0 and anyone else gets 3.0.
                if (this.currentDealUserList != null && this.currentDealUserList?.size == 2) {//当前处理人是两个的话，默认领取人占比为7 剩下人占比为3
                    // Only the first user's share is checked, so when it is 0.0 both users are
                    // reset, and otherwise both saved shares are kept.
                    if (this.currentDealUserList!![0].custom_rate == 0.0) this.currentDealUserList?.forEach {
                        if (it.userId == this.receivedOrderUserList?.get(0)?.userId) {
                            it.custom_rate = 7.0
                        } else {
                            it.custom_rate = 3.0
                        }
                    }
                    ll_handler_per_hint.visibility = View.VISIBLE
                    rv_handler_per.visibility = View.VISIBLE
                } else {
                    val size: Int = this.currentDealUserList?.size ?: 0
                    if (size == 0) return@run
                    // A non-zero rate on the first user means saved rates exist, so they are kept.
                    // Returning at size 0 exits run, where there is no user to select.
                    if (this.currentDealUserList!![0].custom_rate == 0.0) { //判断是否是首次加载数据
                    //3个人以上时领单人占5，其余人平分剩下的占比，余数交给最后一位
                    val third_rate_f = Math.round((totalRate - (rateThreshold)) / (size - 1) * 10.0) / 10.0
                    // What is left of 5 after whole even shares, rounded. With 4 users, 5 % 1.7
                    // gives 1.6; with 7 users, 5 % 0.8 gives 0.2.
                    val ys_f = Math.round((totalRate - (rateThreshold)) % third_rate_f * 10.0) / 10.0
                    // Even share plus remainder, used when the even shares alone stay at or below
                    // 5. With 7 users, 0.8 + 0.2 = 1.0.
                    val ys_fw = third_rate_f + ys_f

                    Log.i("TAG", "third_rate_f:$third_rate_f | ys_f ===>$ys_f  ===== $ys_fw")
                    this.currentDealUserList?.forEachIndexed { index, user ->
                        //领单的人占比五分
                        if (user.userId == this.receivedOrderUserList?.get(0)?.userId) {
                            // If the receiver is last in the list, the user just before it takes
                            // the last-share value instead, overwriting the even share set on the
                            // previous pass.
                            user.custom_rate = 5.0
                            if (index == this.currentDealUserList?.size!! - 1) {
                                // If the even shares exceed 5, the last share is the remainder.
                                // With 4 users, 3 × 1.7 = 5.1, so the totals are 5 + 1.7 + 1.7 +
                                // 1.6 = 10.
                                if ((this.currentDealUserList!!.size - 1) * third_rate_f > rateThreshold) {
                                    this.currentDealUserList!![index - 1].custom_rate = ys_f
                                } else {
                                    // Otherwise the last share is even share plus remainder. With
                                    // 3 users, 2 × 2.5 = 5, so the last gets 2.5 + 0 and the total
                                    // is 5 + 2.5 + 2.5.
                                    this.currentDealUserList!![index - 1].custom_rate = Math.round(ys_fw * 10.0) / 10.0
                                }
                            }
                        } else {
                            if (index == this.currentDealUserList?.size!! - 1) {
                                if ((this.currentDealUserList!!.size - 1) * third_rate_f > rateThreshold) {
                                    // Same last-share rule as above, applied when a non-receiver
                                    // ends the list.
                                    user.custom_rate = ys_f
                                } else {
                                    user.custom_rate = Math.round(ys_fw * 10.0) / 10.0
                                }

                            } else {
                                // Every other non-receiver gets the even share.
                                user.custom_rate = third_rate_f
                            }
                        }
                    }
                    }
                    ll_handler_per_hint.visibility = View.VISIBLE
                    rv_handler_per.visibility = View.VISIBLE
                }
            }


            // Marks as selected the handler whose userId matches the first received-order user.
            this.currentDealUserList?.forEach {
                if (it.userId == this.receivedOrderUserList?.get(0)?.userId) {
                    //设置领单人默认为选中
                    handlerAdapter.selected(it)
                    // This return leaves the whole setup method rather than just the lambda,
                    // because forEach and run are inline; since nothing follows, it only stops the
                    // search at the first match.
                    return  //跳出循环
                }
            }


        }
    }

    //=================================================照相机选择=================================================================
    //签名 请求码
    private val signatureRequestCode = 100

    //拍照 请求码
    private val photoRequestCode = 101

    //相册 请求码
    private val albumRequestCode = 102


    fun getPhotoRequestCode(): Int {
        return photoRequestCode
    }

    fun getWorkOrderDetails(): WorkOrderDetails? {
        return workOrderDetails
    }

    fun getAlbumRequestCode(): Int {
        return albumRequestCode
    }

    fun getSignatureRequestCode(): Int {
        return signatureRequestCode
    }

    // Results are acted on only when resultCode is RESULT_OK; otherwise nothing changes.
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            //签名
            if (requestCode == signatureRequestCode) {
                val signatureUrl = intent?.getStringExtra("data")
                // The URL is both shown and kept in the tag, which is where submit reads it from.
                signature_ll.setSign(signatureUrl)
                signature_ll.tag = signatureUrl
            } else {
                if (requestCode == photoRequestCode) {
                    //获取拍照返回数据
                    val medias: List<LocalMedia> = PictureSelector.obtainMultipleResult(intent)
                    //取第一条数据
                    val media: LocalMedia?
                    var imageUrl: String = ""
                    //解析图片
                    media = medias[0]

                    // If androidQToPath is present it replaces path; an item with neither adds no
                    // image.
                    if (media != null) {
                        if (!TextUtils.isEmpty(media.path)) {
                            imageUrl = media.path
                        }
                        //有 androidQToPath 时优先使用
                        if (!TextUtils.isEmpty(media.androidQToPath)) {
                            imageUrl = media.androidQToPath
                        }
                    }
                    if (!TextUtils.isEmpty(imageUrl)) {
                        img.addImg(imageUrl)
                    }
                } else if (requestCode == albumRequestCode) {
                    // Exactly one returned path is added; an empty list, several paths or a
                    // missing list all show the same "no album image chosen" notice.
                    val pathList: List<String>? = intent!!.getStringArrayListExtra("result")
                    pathList?.also {
                        if (it.size == 1) {
                            img.addImg(it[0])
                        } else {
                            Toasty.info(this@DetailsHandlerAct, "未选择相册图片").show()
                        }
                    } ?: Toasty.info(this@DetailsHandlerAct, "未选择相册图片").show()
                }
            }
        }
    }

    // Creates the adapter on first read and returns that same instance afterwards.
    val handlerAdapter: WorkOrderUserAdapter
        get() = adapterLazy

    override fun c(savedInstanceState: Bundle?): Int {
        // Supplies the layout whose views the synthetic properties above refer to.
        return R.layout.activity_details_handler
    }

    fun getActivity(): Activity {
        return this
    }

    override fun a(bundle: Bundle?) {}

    override fun d(message: String) {}

    override fun a(appComponent: com.jess.arms.a.a.a) {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects this activity's fields.
        DaggerDetailsHandlerComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .detailsHandlerModule(DetailsHandlerModule(this))
            .build()
            .inject(this)
    }

}

/*
 * Shows and records the result of one inspection item at one inspection point, then saves it
 * offline through DbUtil. initData reads the positions from the intent and asks the presenter for
 * the process config, the process list and the point link. The presenter's answers come back
 * through showProcessConfig, showProcessList and showPointLink. showPointLink picks the item
 * (child) by position, fills the views and calls updateInspectionState, which picks the visible
 * buttons from child, processList, processConfig and mImportance as they stand at that moment.
 * Each of the three submit buttons writes the result into child, stores the pointLinks JSON in
 * CacheHolder.service and saves both services.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.widget.ProgresDialog
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.MultiItemTypeAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.enums.XjPointStatus
import velsalix.com.hrssipad.di.offlinecache.component.DaggerXjResultComponent
import velsalix.com.hrssipad.di.dialog.provider.XjResultModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDetailView
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.ChildrensEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjProcessConfigEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjProcessListEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjResultPresenter
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import velsalix.com.hrssipad.utils.SpUtils
import kotlinx.android.synthetic.main.activity_xj_result.*

class XjResultActivity : BaseActivity<XjResultPresenter>(), InspectionDetailView,
    MultiItemTypeAdapter.OnItemClickListener {
    // Set only by showProcessList; stays null until a non-null list arrives, which
    // updateInspectionState treats as having no process configuration.
    private var processList: XjProcessListEntity? = null
    private var processConfig: XjProcessConfigEntity? = null
    private var storiedName: String? = null
    private var localtionVal: String? = null
    private var localtionId: String? = null
    private var parentName: String? = null
    // Replaced by showService (possibly with null) and created on demand by each submit handler
    // when still null.
    private var service: Service? = null
    // The item being inspected, taken from the point link in showPointLink; stays null until then,
    // so submits before that only fill the service.
    private var child: ChildrensEntity? = null
    private lateinit var serviceId: String
    lateinit var progressDialog: ProgresDialog
    lateinit var adapter: AttachmentAdapter
    // The final entry is kept at the end: new attachments are inserted at size - 1, and a null
    // entry is treated by onItemClick as the slot that opens the camera.
    lateinit var attachmentList: ArrayList<Attachment>
    // Read from the "importance" extra with -1 as the default; updateInspectionState and
    // submitExceptionCheck only branch on 0 and 1.
    private var mImportance = -1
    // Used both to start the camera and to match the answer in onActivityResult.
    private val REQUEST_CODE = 1
    // Index into CacheHolder.points; parentPosition indexes needChecks and childrenPosition
    // indexes that parent's childrens, all defaulting to -1.
    private var pointPosition = -1
    private var parentPosition = -1
    private var childrenPosition = -1
    private lateinit var xjPoint: XjPointsEntity
    // Rebuilt on every submit from the non-null entries of attachmentList, so the null slot is
    // never saved.
    private val selectedAttachments = ArrayList<Attachment>()

    // Builds the Dagger component with an XjResultModule made from this activity and injects this
    // instance.
    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        DaggerXjResultComponent.builder()
            .setAppComponent(appComponent)
            .setModule(XjResultModule(this))
            .build()
            .inject(this)
    }

    // Passes the message to com.jess.arms.e.b.a; the submit handlers use it for the missing-cause
    // and save-result messages.
    fun showToast(message: String) {
        com.jess.arms.e.b.a(message)
    }

    override fun showLoading(msg: String) {
        progressDialog.setText(msg)
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xj_result
    }

    // Each flag maps to VISIBLE or GONE, in the order generate order, submit exception, plain
    // submit; for example (false, true, false) leaves only bt_submit_exception showing.
    private fun updateButtonVisibility(
        isShowGenerateWorkOrder: Boolean,
        isShowSubmission: Boolean,
        isShowSubmit: Boolean
    ) {
        bt_submit_order.visibility =
            if (isShowGenerateWorkOrder) View.VISIBLE else View.GONE
        bt_submit_exception.visibility = if (isShowSubmission) View.VISIBLE else View.GONE
        bt_submit.visibility = if (isShowSubmit) View.VISIBLE else View.GONE
    }

    // checked means the item passed: the cause star, title and field are hidden, and only the
    // plain submit button is shown.
    private fun updateInspectionState(checked: Boolean) {
        com.jess.arms.e.i_2.a("SJZ", "checked:" + checked);
        sb.isChecked = checked
        tv_cause_star.visibility =
            if (checked) View.GONE else View.VISIBLE
        tv_cause_title.visibility =
            if (checked) View.GONE else View.VISIBLE
        et_cause.visibility =
            if (checked) View.GONE else View.VISIBLE

        // Failed case: the buttons depend on the existing exception order, the process list and
        // the process config.
        if (!checked) {
            //1.为关闭的情况
            //1.1新增工单按钮
            //如果这个子项没有新增工单  //根据工单是否提交
            if (child?.exceptinOrderDto == null) {
                if (child?.whetherSubmit == true) {
                    bt_submit_order.text = "生成工单"
                    updateButtonVisibility(false, false, true)
                    return
                }
            }

            // Without a process list, only the exception button shows.
            if (processList == null) {
                //无流程配置
                updateButtonVisibility(false, true, false)
            } else {
                //流程配置存在
                if (processList?.platfromFiledCode == "XVYB") {
                    //第一步流程配置
                    if (processList?.startId == "1") {
                        if (processConfig != null) {
                            // Example: mImportance 1 with isGenOrder 1 shows only the exception
                            // button, and with isGenOrder 2 shows order and exception. An
                            // importance of -1 changes nothing.
                            if (mImportance == 1) {
                                if (processConfig!!.isGenOrder == 1) {
                                    updateButtonVisibility(false, true, false)
                                } else if (processConfig != null && processConfig!!.isGenOrder == 2) {
                                    updateButtonVisibility(true, true, false)
                                }
                            } else if (mImportance == 0) {
                                if (processConfig != null && processConfig!!.isGenOrder == 1) {
                                    if (processConfig!!.checkItemFlag == "1") {
                                        updateButtonVisibility(true, true, false)
                                    } else if (processConfig!!.checkItemFlag == "2,1" || processConfig!!.checkItemFlag == "1,2") {
                                        updateButtonVisibility(false, true, false)
                                    }
                                } else if (processConfig != null && processConfig!!.isGenOrder == 2) {
                                    updateButtonVisibility(true, true, false)
                                }
                            }
                        } else {
                            updateButtonVisibility(false, true, false)
                        }
                    }
                }
            }
        } else {
            //2.为打开的情况
            //2.1显示提交按钮
            updateButtonVisibility(false, false, true)
        }

    }

    // Must run after injection, since it uses adapter and mPresenter, and before the presenter's
    // callbacks fill in the process data and the item.
    override fun initData(savedInstanceState: Bundle?) {
        title = getString(R.string.str_inspection_detail)
        serviceId = intent.getStringExtra("serviceId") ?: ""
        pointPosition = intent.getIntExtra("pointPosition", -1)
        parentPosition = intent.getIntExtra("parentPosition", -1)
        childrenPosition = intent.getIntExtra("childrenPosition", -1)
        storiedName = intent.getStringExtra("storiedName")
        mImportance = intent.getIntExtra("importance", -1)

        localtionVal = intent.getStringExtra("localtionVal");
        localtionId = intent.getStringExtra("localtionId");

        com.jess.arms.e.i_2.a("SJZ", "mImportance:" + mImportance)
        // The config and the list are requested before the point link, but updateInspectionState
        // uses whichever of them has been delivered when showPointLink runs.
        mPresenter?.loadProcessConfig(mUser.userId, serviceId)
        mPresenter?.loadProcessList(mUser.userId, serviceId)

        tv_storied_name.text = storiedName ?: ""
        val canEdit = intent.getBooleanExtra("canEdit", false)
        et_cause.isEnabled = canEdit
        sb.isEnabled = canEdit
        adapter.setShowAddItem(canEdit)
        // This visibility lasts only until showPointLink calls updateInspectionState, which sets
        // bt_submit again.
        if (canEdit) {
            bt_submit.visibility = View.VISIBLE
        } else {
            bt_submit.visibility = View.GONE
        }
        // pointPosition must be a valid index into CacheHolder.points; the default of -1 throws
        // here.
        xjPoint = CacheHolder.points[pointPosition]
        // Overrides the canEdit setting above: the add item is shown only when the point's status
        // equals XjPointStatus.XJ.code.
        adapter.setShowAddItem(
            XjPointStatus.XJ.code == xjPoint.status)
        // The answer arrives in showPointLink, which needs parentPosition and childrenPosition set
        // above.
        mPresenter?.loadPointLink(mUser.userId, serviceId, pointPosition)

    }

    // The switch re-runs the button logic on every toggle; each of the three buttons maps to one
    // submit handler.
    override fun bindListeners(savedInstanceState: Bundle?) {
        sb.setOnCheckedChangeListener { buttonView, isChecked ->
            updateInspectionState(isChecked)
        }
        adapter.setOnItemClickListener(this)
        bt_submit.setOnClickListener {
            submitCheckResult()
        }
        bt_submit_exception.setOnClickListener {
            submitExceptionCheck()
        }
        bt_submit_order.setOnClickListener {
            submitOrder()
        }
    }

    // Saves the result without an exception order. The service fields are filled before
    // validation, so an early return still leaves them changed in memory.
    private fun submitCheckResult() {
        if (service == null) {
            service = Service()
        }
        service?.let {
            it.pageCode = "XJGD_SUBMIT_ATTACH"
            it.userId = mUser.userId
            it.serviceId = serviceId
            it.data = "XJGD_SUBMIT_ATTACH"
        }
        selectedAttachments.clear()
        attachmentList.forEach {
            if (it != null) {
                selectedAttachments.add(it)
            }
        }
        // Passed: result 1 and the cause is cleared. Failed: a non-empty cause is required, and an
        // empty one returns before anything is saved.
        if (sb.isChecked) {
            child?.inspectionResult = 1
            child?.unqualifiedVal = ""
        } else {
            val unqualifiedVal = et_cause.text.toString()
            if (TextUtils.isEmpty(unqualifiedVal)) {
                showToast("填写不合格原因");
                return
            }
            child?.inspectionResult = 0
            child?.unqualifiedVal = unqualifiedVal

        }
        service?.attachments = selectedAttachments.toTypedArray()
        service?.extra = child?.id
        child?.parentName = parentName
        // Clearing the order together with setting whetherSubmit true makes updateInspectionState
        // show only the plain submit button the next time the switch is off.
        child?.exceptinOrderDto = null
        // CacheHolder.service is written before this activity's own service row. Both saves happen
        // after the child fields above have been set.
        CacheHolder.service?.data = com.jess.arms.e.d_2.a(CacheHolder.pointLinks)
        DbUtil.getInstance(com.jess.arms.e.b.b()).saveService(CacheHolder.service)
        //网络数据持久化
        val value = DbUtil.getInstance(com.jess.arms.e.b.b()).saveService(service)
        // Only the result of saving this service decides success. The return value of the
        // CacheHolder.service save above is ignored.
        if (value > 0) {
            child?.whetherSubmit = true
            // The same time from com.jess.arms.e.f_2.a() is copied to the point, so the point
            // carries its latest item operation time.
            child?.offlineOperationTime = com.jess.arms.e.f_2.a();
            xjPoint.offlineOperationTime = child?.offlineOperationTime
            showToast("提交成功")
        } else {
            child?.whetherSubmit = false
            showToast("提交失败")
        }

    }
    // Like submitCheckResult, but keeps or clears the item's exception order depending on the
    // process configuration.
    private fun submitExceptionCheck() {
        if (service == null) {
            service = Service()
        }
        service?.let {
            it.pageCode = "XJGD_SUBMIT_ATTACH"
            it.userId = mUser.userId
            it.serviceId = serviceId
            it.data = "XJGD_SUBMIT_ATTACH"
        }
        selectedAttachments.clear()
        attachmentList.forEach {
            if (it != null) {
                selectedAttachments.add(it)
            }
        }
        if (sb.isChecked) {
            child?.inspectionResult = 1
            child?.unqualifiedVal = ""
        } else {
            val unqualifiedVal = et_cause.text.toString()
            if (TextUtils.isEmpty(unqualifiedVal)) {
                showToast("填写不合格原因");
                return
            }
            child?.inspectionResult = 0
            child?.unqualifiedVal = unqualifiedVal
        }
        service?.attachments = selectedAttachments.toTypedArray()
        service?.extra = child?.id
        // The order is cleared when there is no list or config, when isGenOrder is 2, or when
        // isGenOrder is 1 with importance 0 and flag "1". Unlike updateInspectionState, this chain
        // does not read platfromFiledCode or startId.
        if (processList == null) {
            child?.exceptinOrderDto = null
        } else if (processConfig == null) {
            child?.exceptinOrderDto = null
        } else if (processConfig?.isGenOrder == 2) {
            child?.exceptinOrderDto = null
        } else if (processConfig != null && processConfig!!.isGenOrder == 1 && mImportance == 0 && processConfig!!.checkItemFlag == "1") {
            child?.exceptinOrderDto = null
        } else {
            // Example: importance 1 with isGenOrder 1 reaches this branch. The fields are filled
            // only through ?., so an item without an existing exceptinOrderDto gets no order here.
            com.jess.arms.e.i_2.a("SJZ","生成异常工单xceptinOrderDto")
            child?.exceptinOrderDto?.exContent = et_cause.text.toString()
            child?.exceptinOrderDto?.id = child?.id
            child?.exceptinOrderDto?.localtionId = localtionId
            //教性楼名称+巡检位置
            child?.exceptinOrderDto?.localtionVal = localtionVal + storiedName
            child?.parentName = parentName
            child?.exceptinOrderDto?.insLevelTypeName = "巡检异常-"+parentName
            child?.exceptinOrderDto?.organizationId =
                SpUtils.getInstance().getString("getProjectId", "")
        }
        CacheHolder.service?.data = com.jess.arms.e.d_2.a(CacheHolder.pointLinks)
        DbUtil.getInstance(com.jess.arms.e.b.b()).saveService(CacheHolder.service)
        //网络数据持久化
        val value = DbUtil.getInstance(com.jess.arms.e.b.b()).saveService(service)
        if (value > 0) {
            child?.whetherSubmit = true
            child?.offlineOperationTime = com.jess.arms.e.f_2.a();
            xjPoint.offlineOperationTime = child?.offlineOperationTime
            showToast("提交成功")
        } else {
            child?.whetherSubmit = false
            showToast("提交失败")
        }

    }

    // Always fills the item's existing exception order and never clears it, without checking the
    // process data.
    private fun submitOrder() {
        if (service == null) {
            service = Service()
        }
        service?.let {
            it.pageCode = "XJGD_SUBMIT_ATTACH"
            it.userId = mUser.userId
            it.serviceId = serviceId
            it.data = "XJGD_SUBMIT_ATTACH"
        }
        selectedAttachments.clear()
        attachmentList.forEach {
            if (it != null) {
                selectedAttachments.add(it)
            }
        }
        if (sb.isChecked) {
            child?.inspectionResult = 1
            child?.unqualifiedVal = ""
        } else {
            val unqualifiedVal = et_cause.text.toString()

            if (TextUtils.isEmpty(unqualifiedVal)) {
                showToast("填写不合格原因");
                return
            }
            child?.inspectionResult = 0
            child?.unqualifiedVal = unqualifiedVal
            // exContent is updated only on failure; when the switch is on, the order keeps its
            // earlier exContent.
            child?.exceptinOrderDto?.exContent = unqualifiedVal

        }
        service?.attachments = selectedAttachments.toTypedArray()
        service?.extra = child?.id
        child?.parentName = parentName
        child?.exceptinOrderDto?.id = child?.id
        child?.exceptinOrderDto?.localtionId = localtionId
        //教性楼名称+巡检位置
        child?.exceptinOrderDto?.localtionVal = localtionVal + storiedName
        child?.parentName = parentName
        child?.exceptinOrderDto?.insLevelTypeName = "巡检异常-"+parentName
        child?.exceptinOrderDto?.organizationId =
            SpUtils.getInstance().getString("getProjectId", "")
        CacheHolder.service?.data = com.jess.arms.e.d_2.a(CacheHolder.pointLinks)
        DbUtil.getInstance(com.jess.arms.e.b.b()).saveService(CacheHolder.service)
        //网络数据持久化
        val value = DbUtil.getInstance(com.jess.arms.e.b.b()).saveService(service)
        if (value > 0) {
            child?.whetherSubmit = true
            child?.offlineOperationTime = com.jess.arms.e.f_2.a();
            xjPoint.offlineOperationTime = child?.offlineOperationTime
            showToast("提交成功")
        } else {
            child?.whetherSubmit = false
            showToast("提交失败")
        }

    }

    // Acts only on REQUEST_CODE once an item is loaded and data is present. It uses only the first
    // selected media and needs at least one.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (this.REQUEST_CODE == requestCode && child != null && data != null) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val image: LocalMedia = selectList[0]
            val attachment = Attachment()
            attachment.extra = child?.id
            attachment.value1 = "INSPECTIONRESULTS"
            //有 Android Q 路径时优先使用
            if (!TextUtils.isEmpty(image.path)) {
                attachment.localPath = image.path
            }
            // When both paths are set, androidQToPath wins because it is assigned last.
            if (!TextUtils.isEmpty(image.androidQToPath)) {
                attachment.localPath = image.androidQToPath
            }
            // When com.jess.arms.e.k.a returns true, the attachment goes to the presenter and
            // comes back through showAttachment. Otherwise it is inserted into the list at once.
            if (com.jess.arms.e.k.a(com.jess.arms.e.b.b())) {
                mPresenter?.uploadAttachment(attachment)
            } else {
                // Example: [a, null] has size 2, so the new attachment goes to index 1, giving [a,
                // new, null]. An empty list would give index -1 and throw.
                attachmentList.add(attachmentList.size - 1, attachment)
                adapter.removePlaceholder(1)
            }
        }

    }

    // Same insert-before-last rule as the local branch of onActivityResult.
    override fun showAttachment(attachment: Attachment) {
        attachmentList.add(attachmentList.size - 1, attachment)
        adapter.removePlaceholder(1)
    }

    // A null argument is stored as is; the next submit then creates a new Service.
    override fun showService(auth: Service?) {
        service = auth
        adapter.removePlaceholder(1)
    }

    // A null result is ignored, so an earlier list stays in place.
    override fun showProcessList(entity: XjProcessListEntity?) {
        if (entity != null) {
            processList = entity
        }
    }

    // A null result is ignored, so an earlier config stays in place.
    override fun showProcessConfig(entity: XjProcessConfigEntity?) {
        if (entity != null) {
            processConfig = entity

        }

    }

    // Throws if parentPosition or childrenPosition is out of range. When needChecks is null or
    // empty, child stays null, but the image list is still attached below.
    override fun showPointLink(entity: XjPointLinkEntity) {
        entity.let {
            if (it.needChecks != null && it.needChecks.isNotEmpty()) {
                val parentEntity = it.needChecks[parentPosition]
                parentEntity?.let { itParent ->
                    parentName = itParent.parentName
                    tv_xj_parent.text = itParent.parentName
                    child = itParent.childrens[childrenPosition]
                    tv_xj_child.text = child?.name
                    tv_xj_method.text = child?.functionVal
                    // Restores the switch from the saved result; anything but 1, including a null
                    // item, shows as failed.
                    updateInspectionState(child?.inspectionResult == 1)
                    et_cause.setText(child?.unqualifiedVal)
                    // Requires the item to have an id, because of the !! on child?.id.
                    mPresenter?.loadAttachments(mUser.userId, serviceId, child?.id!!)
                }
            }
        }
        // The image list gets its adapter only here, so it appears only after the point link
        // arrives.
        rv_img.adapter = adapter
    }

    // A null entry opens the camera, whose answer comes back to onActivityResult with
    // REQUEST_CODE. Any other entry opens PicPreviewActivity with the whole list and the clicked
    // index.
    override fun onItemClick(view: View?, holder: BaseViewHolder?, position: Int) {
        if (attachmentList[position] == null) {
            PictureSelectorUtils.toCameraByOffline(this@XjResultActivity, REQUEST_CODE)
        } else {
            val intent = Intent(com.jess.arms.e.b.b(), PicPreviewActivity::class.java)
            intent.putExtra("index", position)
            intent.putExtra("picList", attachmentList)
            com.jess.arms.e.b.a(intent)
        }
    }

    // Returns false, so a long press is not consumed.
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }
}

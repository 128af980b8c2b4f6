/*
 * Shows the check items of one inspection point, taken from CacheHolder.points at the
 * "pointPosition" extra, and lets the user scan a code to sign the point, attach photos, raise an
 * alarm or skip the point. The injected adapters, dialogs and lists must be set by
 * setupActivityComponent before initData reads them. initData then reads the intent extras, wires
 * the adapters and asks the presenter to load the point. mImgList is shared by the photo grid, the
 * picker result and signPoint. Several presenter callbacks end in refreshAndClose, which finishes
 * the screen.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.a.a.a
import com.jess.arms.c.j
import com.jess.arms.util.b
import com.jess.arms.util.i
import com.jess.arms.util.k
import com.jess.arms.widget.BottomEditDialog
import com.jess.arms.widget.CommonDialog
import com.jess.arms.widget.ProgresDialog
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.MultiItemTypeAdapter
import com.jess.arms.widget.recyclerview.sectioned.SectionedRecyclerViewAdapter
import com.luck.picture.lib.PictureSelector
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.enums.XjPointStatus
import velsalix.com.hrssipad.di.offlinecache.component.DaggerXjStandardDetailComponent
import velsalix.com.hrssipad.di.dialog.provider.XjStandardDetailModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderDetailView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjStandardDetailPresenter
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter
import velsalix.com.hrssipad.offlinecache.adapter.XjChecksSection
import velsalix.com.hrssipad.offlinecache.adapter.XjOtherChecksSection
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import velsalix.com.hrssipad.utils.ResUtils

import kotlinx.android.synthetic.main.activity_xj_standard_detail.*

class XjStandardDetailActivity : BaseActivity<XjStandardDetailPresenter>(), OrderDetailView, MultiItemTypeAdapter.OnItemClickListener {

    // Exactly one of rv and rv_other is visible at a time. Because showOtherList starts false,
    // initData sets the label that matches the false branch.
    private fun switchListView() {
        showOtherList = !showOtherList
        if (showOtherList) {
            rv_other.visibility = View.VISIBLE
            rv.visibility = View.GONE
            tv_tb_right.text = ResUtils.getString(R.string.scaned_xjList)
        } else {
            rv_other.visibility = View.GONE
            rv.visibility = View.VISIBLE
            tv_tb_right.text = ResUtils.getString(R.string.standard_xj)
        }
    }

    // This is the common exit path. It calls j with true and the "refreshOffline" tag, hides the
    // operate bar and then finishes the activity.
    private fun refreshAndClose() {
        j.a().a(true, "refreshOffline")
        ll_operate.visibility = View.GONE
        killMyself()
    }

    // Loading details does not render anything here; it closes the screen just as showEmptyState
    // does.
    override fun showDetails() {
        refreshAndClose()
    }

    override fun showEmptyState() {
        refreshAndClose()
    }


    // The skip dialog has to be dismissed here because its confirm handler in initView leaves it
    // open.
    override fun refreshList() {
        mBottomEditDialog.dismiss()
        refreshAndClose()
    }

    override fun showLoading(msg: String) {
        mProgresDialog.setText(msg)
        mProgresDialog.show()
    }

    override fun hideLoading() {
        mProgresDialog.dismiss()
    }

    override fun killMyself() {
        finish()
    }

    override fun getActivity(): Activity {
        return this
    }


    fun showToast(message: String) {
        b.a(message)
    }

    override fun launchActivity(intent: Intent) {
        b.a(intent)
    }


    // This is true only when the point needs a picture and singleStatusCode is not "101". It is
    // forwarded to signPoint.
    private var canTakePhoto: Boolean = false

    // It comes from the "canSubmit" extra, defaulting to false, and is only passed on to
    // signPoint.
    private var canSubmit: Boolean = false
    private var storiedName: String? = null
    private var locationVal: String? = null
    private var locationId: String? = null
    private var pointId: String? = null

    // initData uses !! on the "serviceId" extra, so a missing extra throws before anything is
    // shown.
    lateinit var mServiceId: String

    // clearSelection builds one XjChecksSection per entry, so this list must be assigned before
    // that call.
    lateinit var mList: ArrayList<XjChecksEntity>

    lateinit var mOtherList: ArrayList<XjChecksEntity>

    lateinit var mAdapter: SectionedRecyclerViewAdapter
    lateinit var mOtherAdapter: SectionedRecyclerViewAdapter
    lateinit var mImgAdapter: AttachmentAdapter
    // New photos are inserted at size - 1. The list therefore needs at least its trailing null
    // slot, or add(-1, …) throws.
    lateinit var mImgList: ArrayList<Attachment?>
    lateinit var mProgresDialog: ProgresDialog
    lateinit var mCommonDialog: CommonDialog
    lateinit var mBottomEditDialog: BottomEditDialog

    private var showOtherList = false
    private var service: Service? = null

    // This stays at -1 until initData reads the extra. It indexes CacheHolder.points and is passed
    // to the presenter's loadPointLink, skipPoint and signPoint.
    private var mPointPosition = -1
    override fun showService(service: Service?) {
        // It is kept so that a later scan can hand it to signPoint.
        this.service = service
        mImgAdapter.removePlaceholder(2)
    }

    override fun showAttachment(attachment: Attachment) {
        // insert before the trailing add-photo slot
        mImgList.add(mImgList.size - 1, attachment)
        mImgAdapter.removePlaceholder(2)

    }

    // Injection fills the lateinit fields such as the adapters, dialogs and lists, and hands this
    // view to XjStandardDetailModule.
    override fun setupActivityComponent(appComponent: a) {
        DaggerXjStandardDetailComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(XjStandardDetailModule(this))
                .build()
                .inject(this)
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xj_standard_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(ResUtils.getString(R.string.tv_task_detail))
        mServiceId = intent.getStringExtra("serviceId")!!
        mPointPosition = intent.getIntExtra("pointPosition", -1)
        storiedName = intent.getStringExtra("storiedName")
        locationId = intent.getStringExtra("locationId")
        locationVal = intent.getStringExtra("locationVal")
        i.a("SJZ","storiedName:" + storiedName+"    locationId:"+locationId+"   locationVal:"+locationVal)
        canSubmit = intent.getBooleanExtra("canSubmit", false)
        tv_storied_name.text = storiedName ?: ""
        // The "pointPosition" extra must index CacheHolder.points and point at an
        // XjPointsEntity. The default of -1 would throw here.
        var entity = CacheHolder.points[mPointPosition]
        pointId = entity.id
        rv.adapter = mAdapter
        rv_other.adapter = mOtherAdapter

        // Example: if status equals XjPointStatus.XJ.code and singleStatusCode is "102", the
        // button shows. If baseInfo is null, the safe call yields null, which is not "101", so it
        // also shows.
        var showBtn = XjPointStatus.XJ.code == entity?.status && CacheHolder.baseInfo?.singleStatusCode != "101"

        mImgAdapter.setShowAddItem(showBtn)
        ll_operate.visibility = if (showBtn) View.VISIBLE else View.GONE
        rv_img.adapter = mImgAdapter
        mPresenter?.loadPointLink(mUser.userId, mServiceId, mPointPosition)

        tv_tb_right.text = ResUtils.getString(R.string.standard_xj)

        // Example: needPicture 1 with singleStatusCode "101" gives false, and needPicture 0 always
        // gives false.
        canTakePhoto = if (1 == entity.needPicture) CacheHolder.baseInfo?.singleStatusCode != "101" else false


        iv_camera.setImageResource(if (canTakePhoto) R.mipmap.ic_camera_enable else R.mipmap.ic_camera_disable)
        // INVISIBLE rather than GONE keeps the photo row's space in the layout.
        rv_img.visibility = if (canTakePhoto) View.VISIBLE else View.INVISIBLE
        tv_has_camera.visibility = if (canTakePhoto) View.VISIBLE else View.INVISIBLE

    }

    override fun initView(savedInstanceState: Bundle?) {

        tv_tb_right.setOnClickListener {
            switchListView()
        }
        tv_alarm.setOnClickListener {
            mCommonDialog.setMessage(getString(R.string.tv_alarm_tip2)).setOnClickListener(object : CommonDialog.OnClickListener {
                override fun onConfirmClick(dialog: CommonDialog?) {
                    // pointId was set from the cached point in initData, so it is non-null by the
                    // time this dialog can be confirmed.
                    mPresenter?.submitData(mUser.userId, mServiceId, pointId!!)
                    if (dialog != null)
                        dialog.dismiss()
                }

                override fun onCancelClick() {
                }

            })
                    .show()
        }
        tv_jump.setOnClickListener {
            mBottomEditDialog.setOnClickListener(object : BottomEditDialog.OnDialogClickListener {
                override fun onConfirmClick(dialog: BottomEditDialog?, s: String?) {
                    // The entered text s goes to the presenter unchanged; the dialog is dismissed
                    // later in refreshList.
                    mPresenter?.skipPoint(mUser.userId, mServiceId, mPointPosition, s)
                }

                override fun onCancelClick() {
                }

            }).show()
        }

        tv_sign.setOnClickListener {

            val intentIntegrator = IntentIntegrator(this)
            intentIntegrator.setOrientationLocked(false)
            intentIntegrator.setCaptureActivity(ScanActivity::class.java)
            // The scan result returns through onActivityResult under
            // IntentIntegrator.REQUEST_CODE.
            startActivityForResult(intentIntegrator.createScanIntent(), IntentIntegrator.REQUEST_CODE)
        }

        mImgAdapter.setOnItemClickListener(this)
    }

    private val requestCodePic = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for request codes that are not the scanner's, so photo
        // results skip this block and reach the check below.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null && result.contents != null) {
            mPresenter?.signPoint(mUser.userId, mServiceId, result.contents, mPointPosition, service, canSubmit, canTakePhoto, mImgList)
        }
        // requestCodePic is 1. The block also needs pointId and data, so a cancelled pick with
        // null data does nothing.
        if (requestCodePic == requestCode && pointId != null && data != null) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // Only the first selected item is used.
            val media = selectList[0]
            val attachment = Attachment()
            attachment.extra = pointId
            attachment.value1 = "SIGNIN"
            if (!TextUtils.isEmpty(media.path)) {
                attachment.localPath = media.path
            }
            // When both paths are set, androidQToPath wins because it is assigned last.
            if (!TextUtils.isEmpty(media.androidQToPath)) {
                attachment.localPath = media.androidQToPath
            }
            // When k.a(b.b()) is true, the attachment goes to the presenter's uploadAttachment.
            // Otherwise it is kept locally before the add slot, just as showAttachment does.
            if (k.a(b.b())) {
                mPresenter?.uploadAttachment(attachment)
            } else {
                mImgList.add(mImgList.size - 1, attachment)
                mImgAdapter.removePlaceholder(2)
            }
        }
    }

    override fun onItemClick(view: View?, holder: BaseViewHolder?, position: Int) {
        // a null entry is the add-photo slot
        if (mImgList[position] == null) {
            PictureSelectorUtils.toCameraByOffline(this, requestCodePic)

        } else {
            val intent = Intent(b.b(), PicPreviewActivity::class.java)
            intent.putExtra("index", position)
            // The whole list is passed, including the null add slot, and "index" is the tapped
            // position in it.
            intent.putExtra("picList", mImgList)
            b.a(intent)
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }


    override fun onResume() {
        super.onResume()
        // This redraws all three lists each time the screen returns to the foreground, for example
        // after the picture preview.
        mAdapter.notifyDataSetChanged()
        mOtherAdapter.notifyDataSetChanged()
        mImgAdapter.notifyDataSetChanged()
    }

    // It appends sections and never removes them. For each mList entry the index passed runs 0, 1,
    // 2 and so on in list order.
    override fun clearSelection() {
        var index = 0

        mList.forEach {
            // This is the same visibility rule as showBtn in initData, re-read from CacheHolder for
            // each entry.
            val canShow = XjPointStatus.XJ.code == CacheHolder.points[mPointPosition].status && CacheHolder.baseInfo?.singleStatusCode != "101"
            // The !! on storiedName, locationVal and locationId means each of these intent extras
            // must be present or this throws.
            mAdapter.addSection(XjChecksSection(it, mServiceId, mPointPosition, index++, canShow,storiedName!!,locationVal!!,locationId!!))

        }
        mOtherList.forEach {
            // Entries in mOtherList get plain sections, with no service, point or permission data.
            mOtherAdapter.addSection(XjOtherChecksSection(it))
        }



        mAdapter.notifyDataSetChanged()
        mOtherAdapter.notifyDataSetChanged()
    }

}

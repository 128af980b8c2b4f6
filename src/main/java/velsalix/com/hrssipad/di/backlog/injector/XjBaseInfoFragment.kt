/*
 * Shows an inspection order's base info as a header above its list of inspection points, and opens
 * a point's detail screen either from a list tap or from a QR scan. initView adds the header,
 * reads the BacklogEntity from the "data" argument and asks the presenter to load the base info,
 * which showBaseInfo then writes into the header. Both tap and scan read shared state in
 * CacheHolder (baseInfo and points). When orderRoute is 1, they check the previous point's status
 * to refuse a scan or to send canSubmit as false. A "refreshOffline" event redraws the header and
 * list from CacheHolder.
 */
package velsalix.com.hrssipad.di.backlog.injector

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.MultiItemTypeAdapter
import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.di.offlinecache.component.BaseInfoComponent
import velsalix.com.hrssipad.di.dialog.provider.XjBaseInfoModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionView
import velsalix.com.hrssipad.offlinecache.adapter.XjPointAdapter
import velsalix.com.hrssipad.enums.XjPointStatus
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.QrCodeEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjBaseInfoEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjBaseInfoPresenter
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjStandardDetailActivity
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.utils.BeanUtils

import kotlinx.android.synthetic.main.fragment_offline_xj_base_info.*

import org.simple.eventbus.Subscriber

class XjBaseInfoFragment : BaseFragment<XjBaseInfoPresenter>(), InspectionView,
        MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Filled by injection in setupComponent; it carries the base-info header at adapter position
     * 0, which is why onItemClick subtracts one from the position to index CacheHolder.points.
     */
    lateinit var mHeaderAdapter: HeaderAndFooterWrapper<XjPointsEntity>
    /**
     * Injected; bindListeners sets this fragment as its item click listener.
     */
    lateinit var mAdapter: XjPointAdapter
    /**
     * Inflated in initView; showBaseInfo and bindListeners look up views inside it, so both rely
     * on initView having run first.
     */
    lateinit var mBaseInfoView: View
    /**
     * Taken from the "data" argument; its businessId goes to the presenter and, as "serviceId", to
     * every detail screen opened here.
     */
    private lateinit var mData: BacklogEntity
    /**
     * Only redraws the wrapped list; the header text set by showBaseInfo is left as it is.
     */
    override fun clearBaseInfo() {
        mHeaderAdapter.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(): XjBaseInfoFragment {
            return XjBaseInfoFragment()
        }
    }

    /**
     * Builds the component with a module holding this fragment and injects the fields used by
     * initView and bindListeners, so it must run before them.
     */
    override fun setupComponent(appComponent: com.jess.arms.a.a.a) {
        val builder = BaseInfoComponent.builder()
        builder.setAppComponent(appComponent)
        builder.setBaseInfoModule(XjBaseInfoModule(this))
        builder.build().inject(this)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_offline_xj_base_info, container, false)
    }

    fun onLoadError(msg: String) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Inflated with rv as the parent for layout params but not attached, because the wrapper
        // adds it as a header instead.
        mBaseInfoView = LayoutInflater.from(context).inflate(R.layout.item_xj_detail_base_info, rv, false)
        mHeaderAdapter.addHeaderView(mBaseInfoView)
        val serializable = arguments?.getSerializable("data")
        if (serializable != null) {
            mData = serializable as BacklogEntity
        }
        rv.adapter = mHeaderAdapter
        // The load starts here; lazyLoad is empty in this fragment.
        mPresenter?.loadBaseInfo(mUser.userId, mData.businessId)
    }

    /**
     * A null entity leaves the header unchanged; each text field is passed through e.q.a before it
     * is shown.
     */
    override fun showBaseInfo(entity: XjBaseInfoEntity?) {
        entity?.let {
            mBaseInfoView.findViewById<TextView>(R.id.tv_gd_status).text = com.jess.arms.e.q.a(it.statusName)
            mBaseInfoView.findViewById<TextView>(R.id.tv_gd_no).text = com.jess.arms.e.q.a(it.orderNo)
            mBaseInfoView.findViewById<TextView>(R.id.tv_xj_type).text = com.jess.arms.e.q.a(it.typesName)
            mBaseInfoView.findViewById<TextView>(R.id.tv_creator).text = com.jess.arms.e.q.a(it.proposeUserName)
            mBaseInfoView.findViewById<TextView>(R.id.tv_project).text = com.jess.arms.e.q.a(it.organizationName)
            mBaseInfoView.findViewById<TextView>(R.id.tv_routes).text = com.jess.arms.e.q.a(it.lineName)
            mBaseInfoView.findViewById<TextView>(R.id.tv_begin_time).text = com.jess.arms.e.q.a(it.planStartTime)
            mBaseInfoView.findViewById<TextView>(R.id.tv_end_time).text = com.jess.arms.e.q.a(it.planEndTime)
            // Fixed prefix plus a suffix: orderRoute 1 picks the first label, any other value or
            // null picks the second.
            mBaseInfoView.findViewById<TextView>(R.id.tv_seq).text = StringBuilder().run {
                append("巡检点位列表-")
                append(if (it.orderRoute == 1) "有序" else "无序")
                toString()
            }
        }
    }

    override fun bindListeners(savedInstanceState: Bundle?) {
        // The scan icon in the header starts a capture with ScanActivity and orientation unlocked;
        // the result comes back to onActivityResult under IntentIntegrator.REQUEST_CODE.
        mBaseInfoView.findViewById<ImageView>(R.id.iv_scan_qr).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intentIntegrator = IntentIntegrator(mActivity)
                intentIntegrator.setCaptureActivity(ScanActivity::class.java)
                intentIntegrator.setOrientationLocked(false)
                startActivityForResult(intentIntegrator.createScanIntent(), IntentIntegrator.REQUEST_CODE)
            }

        })
        mAdapter.setOnItemClickListener(this)
    }


    override fun lazyLoad() {}
    override fun showMessage(message: String) {
        com.jess.arms.e.b.b(message)
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun hideLoading() {

    }

    override fun showLoading() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // A null result, such as for another request code, or null contents, as after a
            // cancelled scan, ends without any action.
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (result != null) {
                val qrResult = result.contents
                if (qrResult != null) {
                    var locationId: String? = null
                    // Text that is not Base64 is split as a URL, and its "locationid" parameter is
                    // used; if that key is missing, the cast throws and the catch below handles
                    // it.
                    if (!Base64.isBase64(qrResult)) {
                        val map = BeanUtils.urlSplit(qrResult)
                        locationId = map["locationid"] as String
                    } else {
                        // Base64 text is decoded with default flags, and the resulting string is
                        // turned into a QrCodeEntity that supplies the location id.
                        val qrCodeEntity = com.jess.arms.e.d.a(String(android.util.Base64.decode(qrResult, android.util.Base64.DEFAULT)), QrCodeEntity::class.java)
                        locationId = qrCodeEntity.locationId
                    }
                    //有序路线需按顺序巡检
                    if (CacheHolder.baseInfo?.orderRoute == 1) {
                        // With no cached points, the order check is skipped.
                        if (CacheHolder.points.isNullOrEmpty()) {
                            openPointDetail(locationId)
                        } else {
                            // Only the first point whose locationId matches is checked; an id that
                            // matches no point opens nothing. For example, scanning the point at
                            // index 2 is refused when points[1] has the XJ status code.
                            for ((index, value) in CacheHolder.points.withIndex()) {
                                if (locationId == value.locationId) {
                                    // The point at index 0 is never blocked; from index 1 on,
                                    // a scan is refused while the point before has status XJ.
                                    if (index > 0 && CacheHolder.points[index - 1].status == XjPointStatus.XJ.code) {
                                        showMessage("有序路线，请按顺序巡检！")
                                        return
                                    }
                                    openPointDetail(locationId)
                                    return
                                }
                            }
                        }
                    } else {
                        openPointDetail(locationId)
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception raised while reading the scan, parsing it or opening a screen ends
            // here and is passed to j.a.a.b.
            j.a.a.b(e.message)
        }
    }

    /**
     * Walks every cached point and launches a detail screen for each one whose locationId matches,
     * passing that point's index, floor name, location id and location value.
     */
    private fun openPointDetail(locationId: String?) {
        for ((index, value) in CacheHolder.points.withIndex()) {
            if (locationId == value.locationId) {
                var canSubmit = true
                // Same index rule as the scan check: canSubmit turns false only from index 1 on,
                // when the point before has status XJ.
                if (index > 0 && CacheHolder.baseInfo?.orderRoute == 1 && !CacheHolder.points.isNullOrEmpty()) {
                    //判断前序巡检点是否已巡检
                    if (CacheHolder.points[index - 1].status == XjPointStatus.XJ.code)
                        canSubmit = false
                }
                // canSubmit lets the detail screen know whether the previous point on an ordered
                // route still has the XJ status.
                var intent = Intent(com.jess.arms.e.b.b(), XjStandardDetailActivity::class.java)
                intent.putExtra("serviceId", mData.businessId)
                intent.putExtra("pointPosition", index)
                intent.putExtra("storiedName", CacheHolder.points[index].storiedName)
                intent.putExtra("canSubmit", canSubmit)
                intent.putExtra("pointPosition", index)
                intent.putExtra("locationId", CacheHolder.points[index].locationId)
                intent.putExtra("locationVal", CacheHolder.points[index].locationInfoVal)
                com.jess.arms.e.b.a(intent)
            }
        }
    }

    /**
     * position counts the header as 0, so the tapped point is points[position - 1] and the one
     * before it is points[position - 2]. For example, position 3 opens points[2] and checks
     * points[1]. Position 1, the first point, and any route whose orderRoute is not 1 always get
     * canSubmit true.
     */
    override fun onItemClick(view: View?, holder: BaseViewHolder?, position: Int) {
        var canSubmit: Boolean = false
        if (position > 1 && CacheHolder.baseInfo?.orderRoute == 1
                && !CacheHolder.points.isNullOrEmpty()) {
            canSubmit = CacheHolder.points[position - 2].status != XjPointStatus.XJ.code
        } else {
            canSubmit = true
        }
        var intent = Intent(com.jess.arms.e.b.b(), XjStandardDetailActivity::class.java)
        intent.putExtra("serviceId", mData.businessId)
        intent.putExtra("canSubmit", canSubmit)
        intent.putExtra("pointPosition", (position - 1))
        intent.putExtra("storiedName", CacheHolder.points[position - 1].storiedName)
        intent.putExtra("locationId", CacheHolder.points[position - 1].locationId)
        intent.putExtra("locationVal", CacheHolder.points[position - 1].locationInfoVal)
        com.jess.arms.e.b.a(intent)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    /**
     * Posted with the "refreshOffline" tag; the Boolean payload is ignored, and the header and
     * list are redrawn from CacheHolder.
     */
    @Subscriber(tag = "refreshOffline")
    fun onRefreshEvent(bool: Boolean) {
        showBaseInfo(CacheHolder.baseInfo)
        mHeaderAdapter.notifyDataSetChanged()
    }

}

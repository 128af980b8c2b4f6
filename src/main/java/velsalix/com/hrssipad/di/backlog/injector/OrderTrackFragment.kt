/*
 * Shows the track records of one backlog entry in a list. The entry arrives as the Serializable
 * "data" argument. initView casts it to BacklogEntity, takes its trackRecordVoList and passes that
 * list to a TrackRecordAdapter on the rv view. GdOrderTrackComponent, built with
 * GdOrderTrackModule, injects the fragment. The other shown lifecycle hooks and showMessage have
 * empty bodies.
 */
package velsalix.com.hrssipad.di.backlog.injector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.di.component.AppComponent
import com.jess.arms.util.d_2
import com.jess.arms.util.i_2
import com.jess.arms.util.ArmsUtils
import com.jess.arms.widget.recyclerview.VLRecyclerView
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.di.offlinecache.component.GdOrderTrackComponent
import velsalix.com.hrssipad.di.dialog.provider.GdOrderTrackModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineView
import velsalix.com.hrssipad.offlinecache.adapter.TrackRecordAdapter
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdTrackRecordVoListEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdOrderTrackPresenter

class OrderTrackFragment : BaseFragment<GdOrderTrackPresenter>(), OfflineView {

    companion object {

        fun newInstance(): OrderTrackFragment {
            return OrderTrackFragment()
        }
    }


    /**
     * Set only when the data argument is present; otherwise it stays uninitialised, and any read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter:TrackRecordAdapter
    private  lateinit var  backlog: BacklogEntity
    /**
     * The same list object as backlog.trackRecordVoList, so the adapter shows the entry's own
     * records without copying them.
     */
    private lateinit var  trackRecords:ArrayList<GdTrackRecordVoListEntity>

    override fun inject(appComponent: com.jess.arms.a.a.a) {
        GdOrderTrackComponent.builder()
                .appComponent(appComponent)
                .gdOrderTrackModule(GdOrderTrackModule(this))
                .build()
                .inject(this)
    }

    override fun initData() {

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131493010,container,false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Returns null when no "data" argument was set, and in that case the fragment creates no
        // adapter and the list stays empty.
        val data = arguments?.getSerializable("data")
        if (data != null) {
            // The cast throws ClassCastException if the argument holds some other Serializable
            // type.
            backlog = data as BacklogEntity
            trackRecords = backlog.trackRecordVoList
            i_2.a("SJZ","工单轨迹:${d_2.a(trackRecords)}")

            // 2131493046: list item layout of the adapter
            adapter= TrackRecordAdapter(ArmsUtils.getContext()!!,2131493046,trackRecords)
            requireView().findViewById<VLRecyclerView>(R.id.rv).adapter=adapter
        }
    }

    /**
     * Messages sent to this view are discarded.
     */
    override fun showMessage(message: String) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initListeners(savedInstanceState: Bundle?) {

    }
}

/*
 * Shows two offline sync lists, waste input records and in-storage records, each parsed with Gson
 * from a JSON array in the first cached row that DbUtil returns for the current user and
 * organization. Both lists are lazy, so initData must set mUserId and mOrganizationId before
 * initInputList and initInstorageList first touch them. A radio group switches syncType between
 * the two tabs, and event-bus subscribers drive select-all, checkbox mode, batch upload through
 * the presenter and batch deletion. Single and batch deletes share one dialog, where
 * deleteSelected decides which path runs, and each removal hands the remaining list to the
 * presenter.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jess.arms.c.j_2
import com.jess.arms.widget.ProgresDialog
import com.mz.offlinecache.utils.DbUtil
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.di.offline.sync.DaggerSyncListComponent
import velsalix.com.hrssipad.di.offline.sync.SyncListModule
import velsalix.com.hrssipad.ui.adapter.StatusSyncAdapter
import velsalix.com.hrssipad.ui.adapter.SyncWasteAdapter
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.WasteSummaryDialog
import kotlinx.android.synthetic.main.fragment_sync_list.*

import org.simple.eventbus.Subscriber

class SyncListFragment :
        BaseFragment<SyncListPresenter>(),
        SyncListViewContract {

    /**
     * Cursor shared by selectNextInput and selectNextStorage; it is reset to 0 before a batch
     * delete starts and again after each removal.
     */
    var selectedPosition = 0  //当前选择的item
    /**
     * Read in initData and passed to every cache query and presenter call; being lateinit, reading
     * it before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var mUserId: String
    private lateinit var mOrganizationId: String
    /**
     * True only while the dialog was opened by the batch-delete event rather than a row action;
     * both dialog callbacks set it back to false.
     */
    private var deleteSelected: Boolean = false

    private var inputAdapter: SyncWasteAdapter? = null
    private var instorageAdapter: StatusSyncAdapter? = null

    /**
     * Evaluated on first access, which is the adapter construction in initInputList. Only the
     * first returned cache row is used, and its data must be a JSON array with one SyncWasteInput
     * per element. No rows, or null or empty data, leaves the list empty and shows the tab 0
     * placeholder.
     */
    private val inputList: ArrayList<SyncWasteInput> by lazy {
        val datas = arrayListOf<SyncWasteInput>()

        val temp = DbUtil.getInstance(com.jess.arms.e.b.b())
                .queryServices(mUserId, "YF_OFFLINE_SYNC_WASTE_INPUT", mOrganizationId, "cache")

        if (temp.size > 0) {

            if (temp[0].data.isNullOrEmpty()) {
                showLayout(0, false)

            } else {
                val element = JsonParser().parse(temp[0].data)
                element.asJsonArray.forEach { element ->
                    val data = gson.fromJson(element, SyncWasteInput::class.java)
                    datas.add(data)
                }
                showLayout(0, datas.size > 0)
                j_2.a().a(datas.size, "offlineSyncListSize")
            }

        } else {
            showLayout(0, false)
        }
        datas
    }

    /**
     * Same loading as inputList, but for the in-storage cache entry and tab 1, with no list-size
     * call.
     */
    private val inStorageList: ArrayList<SyncWasteInStorage> by lazy {
        val datas = arrayListOf<SyncWasteInStorage>()

        val temp = DbUtil.getInstance(com.jess.arms.e.b.b())
                .queryServices(mUserId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", mOrganizationId, "cache")

        if (temp.size > 0) {

            if (temp[0].data.isNullOrEmpty()) {

                showLayout(1, false)

            } else {
                val element = JsonParser().parse(temp[0].data)

                element.asJsonArray.forEach { element ->
                    val data = gson.fromJson(element, SyncWasteInStorage::class.java)
                    datas.add(data)
                }

                showLayout(1, datas.size > 0)
            }

        } else {
            showLayout(1, false)
        }

        datas
    }

    /**
     * These lateinit fields are not assigned anywhere in this class; they must be set before first
     * use or access throws.
     */
    lateinit var application: Application
    lateinit var mProgresDialog: ProgresDialog
    lateinit var mDeleteItemDialog: com.jess.arms.d.b
    lateinit var mOfflineBatchDialog: WasteSummaryDialog

    /**
     * Adapter position of the row whose delete action opened the dialog; -1 until a row action
     * sets it.
     */
    private var pendingPosition = -1
    /**
     * removeInput finds this object with indexOf, while pendingPosition is used only for the
     * adapter notifications.
     */
    private var selectedInput: SyncWasteInput? = null
    private var selectedStorage: SyncWasteInStorage? = null

    val gson = Gson()
    private val refreshHandler = Handler()

    /**
     * 0 means the input tab and 1 the in-storage tab; the delete callback treats any value other
     * than 0, including null, as in-storage.
     */
    private var syncType: Int? = 0
    /**
     * Stays true until the radio group first changes; while it is true, showLayout ignores every
     * request for tab 1.
     */
    private var inputMode: Boolean = true

    override fun setupFragmentComponent(appComponent: com.jess.arms.a.a.a) {
        DaggerSyncListComponent.builder()
                .appComponent(appComponent)
                .syncListModule(SyncListModule(this))
                .build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sync_list, container, false)
    }

    /**
     * The ids must be set before the two init calls, because those calls read the lazy lists,
     * whose cache queries use these ids.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val spUtils = SpUtils.getInstance()
        mUserId = spUtils.getUser().userId
        mOrganizationId = SpUtils.getInstance().getString("offline_organizationId", "")

        com.jess.arms.e.i_2.a("SJZ", "mOrganizationId:$mOrganizationId")

        initInputList()
        initInstorageList()
    }

    /**
     * Dispatches on syncType to the matching loader; null or any other value loads nothing.
     */
    private fun loadSyncData() {
        when (syncType) {
            0 -> {
                loadInputData()
            }
            1 -> {
                loadInStorageData()
            }
        }
    }

    /**
     * Parsed entries are appended to the existing inStorageList; the list is not cleared here.
     */
    private fun loadInStorageData() {

        val temp = DbUtil.getInstance(com.jess.arms.e.b.b())
                .queryServices(mUserId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", mOrganizationId, "cache")

        if (temp.size > 0) {

            if (temp[0].data.isNullOrEmpty()) {
                showLayout(1, false)
            } else {
                val element = JsonParser().parse(temp[0].data)
                element.asJsonArray.forEach { element ->
                    val data = gson.fromJson(element, SyncWasteInStorage::class.java)
                    this.inStorageList.add(data)
                }
                showLayout(1, this.inStorageList.size > 0)
            }

        } else {
            showLayout(1, false)
        }
    }

    /**
     * Appends parsed entries to inputList without clearing it, then updates the tab 0 layout and
     * passes the new size along with the offlineSyncListSize tag.
     */
    private fun loadInputData() {
        val temp = DbUtil.getInstance(com.jess.arms.e.b.b())
                .queryServices(mUserId, "YF_OFFLINE_SYNC_WASTE_INPUT", mOrganizationId, "cache")

        if (temp.size > 0) {

            if (temp[0].data.isNullOrEmpty()) {
                showLayout(0, false)

            } else {
                val element = JsonParser().parse(temp[0].data)

                element.asJsonArray.forEach { element ->
                    val data = gson.fromJson(element, SyncWasteInput::class.java)
                    this.inputList.add(data)
                }
                showLayout(0, this.inputList.size > 0)
                j_2.a().a(this.inputList.size, "offlineSyncListSize")
            }
        } else {
            showLayout(0, false)
        }
    }

    /**
     * Constructing the adapter reads inputList, so the lazy cache load and its showLayout call
     * happen here.
     */
    private fun initInputList() {
        inputAdapter = SyncWasteAdapter(inputList, getHostActivity())
        val layoutManager = LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false)
        srv_sync_input!!.layoutManager = layoutManager
        srv_sync_input.addItemDecoration(DividerItemDecoration(getHostActivity(), DividerItemDecoration.VERTICAL))
        srv_sync_input.itemAnimator = DefaultItemAnimator()
        srv_sync_input.adapter = inputAdapter
        inputAdapter?.setListener(object : SyncWasteAdapter.OnSyncWasteActionListener {
            override fun onItemClick(item: SyncWasteInput?, position: Int) {
                // The row is read from inputList by position, not from the passed item, and the
                // first waste entry must carry a coFileDto, or the !! throws NullPointerException.
                mOfflineBatchDialog.showMedicalWaste(getHostActivity(), inputList[position].wasteInfolist, inputList[position].wasteInfolist?.get(0)?.coFileDto!!.fileWebProxyUrl)
                mOfflineBatchDialog.show()
            }

            // Only records which row to delete; the removal itself waits for the dialog callback
            // set up in initListeners.
            override fun onItemAction(str: SyncWasteInput, position: Int) {
                selectedInput = str
                pendingPosition = position
                mDeleteItemDialog.show()
            }

            override fun onItemChecked(mSyncInputList: ArrayList<SyncWasteInput>?, item: SyncWasteInput?, position: Int) {
                // Select-all is true only when every row is checked; an empty list or a null list
                // also yields true.
                var selectAll = mSyncInputList?.all { it.selectCheckItem } ?: true
                j_2.a().a(selectAll, "offlineSyncSelectAllStatus")
            }

        })

    }

    /**
     * Same setup as initInputList for the in-storage adapter, which first reads the lazy
     * inStorageList here.
     */
    private fun initInstorageList() {
        instorageAdapter = StatusSyncAdapter(inStorageList, getHostActivity())
        val layoutManager = LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false)
        srv_sync_instorage!!.layoutManager = layoutManager
        srv_sync_instorage.addItemDecoration(DividerItemDecoration(getHostActivity(), DividerItemDecoration.VERTICAL))
        srv_sync_instorage.itemAnimator = DefaultItemAnimator()
        srv_sync_instorage.adapter = instorageAdapter

        instorageAdapter?.setItemListener(object : StatusSyncAdapter.StatusItemListener {
            override fun onCodesClick(syncWasteInStorage: SyncWasteInStorage?, position: Int) {
                // Uses inStorageList[position], and its first in-storage entry must carry
                // inFileDto, or the !! throws.
                mOfflineBatchDialog.showInStorageWaste(getHostActivity(), inStorageList[position].inStorageWasteDtoList, inStorageList[position].inStorageWasteDtoList?.get(0)?.inFileDto!!.fileIntranetUrl)
                mOfflineBatchDialog.show()
            }

            override fun onItemAction(str: SyncWasteInStorage, position: Int) {
                selectedStorage = str
                pendingPosition = position
                mDeleteItemDialog.show()
            }

            override fun onItemChecked(mSyncInStorageList: java.util.ArrayList<SyncWasteInStorage>?, item: SyncWasteInStorage?, position: Int) {
                var selectAll = mSyncInStorageList?.all { it.selectCheckItem } ?: true
                j_2.a().a(selectAll, "offlineSyncSelectAllStatus")
            }

        })
    }

    /**
     * Wires pull-to-refresh for both tabs, the two callbacks of the shared delete dialog, and tab
     * switching.
     */
    override fun initListeners(savedInstanceState: Bundle?) {
        sr_layout_input?.setOnRefreshListener {

            sr_layout_input!!.isRefreshing = true
            // The reload runs one second later through refreshHandler; onDestroyView removes any
            // runnable still pending.
            refreshHandler.postDelayed({
                inputAdapter!!.clearItems()
                // Reloads the list attached to this swipe layout.
                loadInputData()
                inputAdapter!!.setSelectable(true)
                inputAdapter!!.notifyDataSetChanged()
                sr_layout_input.isRefreshing = false
            }, 1000)

        }

        sr_layout_instorage?.setOnRefreshListener {
            sr_layout_instorage!!.isRefreshing = true
            refreshHandler.postDelayed({
                instorageAdapter!!.clearItems()
                loadInStorageData()
                instorageAdapter!!.setSelectAll(true)
                instorageAdapter!!.notifyDataSetChanged()
                sr_layout_instorage.isRefreshing = false
            }, 1000)
        }

        mDeleteItemDialog.a(object : com.jess.arms.d.b.a {
            // Clears the batch flag so that a later row action is not handled as a batch delete.
            override fun a() {
                deleteSelected = false
                mDeleteItemDialog.dismiss()
            }

            override fun a(dialog: com.jess.arms.d.b?) {

                // Batch path: scans the current tab from index 0 and removes every checked row.
                // Single path: removes the row recorded by onItemAction.
                if (deleteSelected) {
                    selectedPosition = 0
                    if (syncType != 0) {
                        selectNextStorage(selectedPosition)
                    } else {
                        selectNextInput(selectedPosition)
                    }
                } else {
                    if (syncType != 0) {
                        removeStorage(selectedStorage, pendingPosition)
                    } else {
                        removeInput(selectedInput, pendingPosition)
                    }
                }
                deleteSelected = false
                mDeleteItemDialog.dismiss()
            }

        })

        // Any change sets inputMode to false for good, so from then on showLayout acts on tab 1
        // requests.
        offline_radio_group.setOnCheckedChangeListener { _, checkedId ->
            inputMode = false
            when (checkedId) {
                R.id.radio_offline_input -> {
                    syncType = 0
                    showLayout(0, inputList.size > 0)
                    j_2.a().a(this.inputList.size, "offlineSyncListSize")
                }
                R.id.radio_offline_instorage -> {
                    syncType = 1
                    showLayout(1, inStorageList.size > 0)
                    j_2.a().a(this.inStorageList.size, "offlineSyncListSize")
                }
            }
        }

    }

    /**
     * type 0 always shows the input panel; any other type does so only once inputMode is false.
     * isShow chooses between the swipe list and the empty placeholder. Example: the in-storage
     * load during initData calls showLayout(1, true) while inputMode is still true, so the input
     * panel stays visible.
     */
    private fun showLayout(type: Int, isShow: Boolean) {
        if (type == 0) {
            sync_input_layout.visibility = View.VISIBLE
            sync_instorage_layout.visibility = View.GONE

            if (isShow) {
                sr_layout_input.visibility = View.VISIBLE
                offline_sync_null_input_layout.visibility = View.GONE
            } else {
                sr_layout_input.visibility = View.GONE
                offline_sync_null_input_layout.visibility = View.VISIBLE
            }

        } else {

            if (!inputMode) {
                sync_input_layout.visibility = View.GONE
                sync_instorage_layout.visibility = View.VISIBLE
                if (isShow) {
                    sr_layout_instorage.visibility = View.VISIBLE
                    offline_sync_null_instorage_layout.visibility = View.GONE
                } else {
                    sr_layout_instorage.visibility = View.GONE
                    offline_sync_null_instorage_layout.visibility = View.VISIBLE
                }
            }

        }
    }


    override fun lazyLoad() {
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun getHostActivity(): Activity {
        return requireActivity()
    }

    override fun onDestroyView() {
        // Drops delayed refresh runnables so that none of them touches the views after they are
        // destroyed.
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The flag is set before the dialog is shown, so the dialog callback takes the batch path.
     */
    @Subscriber(tag = "offlineDeleteSelectedSync")
    fun offlineSelectDelete(isDelete: Boolean) {

        this.deleteSelected = isDelete
        mDeleteItemDialog.show()
    }

    /**
     * 同步选中的数据
     */
    @Subscriber(tag = "offlineSelectUpload")
    fun offlineSelectUpload(isSync: Int) {

        // Every checked item is passed in turn together with the whole list.
        if (syncType == 0) {
            // filter builds a new list, so the loop walks a snapshot of the rows checked at this
            // moment.
            for (item in inputList.filter { it.selectCheckItem }) {
                mPresenter?.uploadWasteInput(mUserId, mOrganizationId, this.inputList, item)
            }
        } else if (syncType == 1) {
            for (item in inStorageList.filter { it.selectCheckItem }) {
                mPresenter?.uploadWasteInStorage(mUserId, mOrganizationId, this.inStorageList, item)
            }
        }
    }

    @Subscriber(tag = "offlineSyncSelectAll")
    fun syncSelectAll(selected: Boolean) {

        // Applies to both lists regardless of the current tab.
        for (item in inputList) {
            item.selectCheckItem = selected
        }
        inputAdapter!!.notifyDataSetChanged()


        for (item in inStorageList) {
            item.selectCheckItem = selected
        }
        instorageAdapter!!.notifyDataSetChanged()

    }

    @Subscriber(tag = "offlineShowCheckbox")
    fun offlineShowCheckbox(show: Boolean) {
        // Both adapters get the same flag; the !! on the notify calls throws if an adapter has not
        // been created yet.
        inputAdapter?.setEditMode(show)
        inputAdapter!!.notifyDataSetChanged()

        instorageAdapter?.setEditable(show)
        instorageAdapter!!.notifyDataSetChanged()
    }

    override fun showLoading() {
        inputAdapter!!.setSelectable(true)

        inputAdapter!!.notifyDataSetChanged()

    }

    /**
     * Recursive scan for checked rows: after a removal it restarts at 0 because indexes shift, and
     * otherwise it steps forward by one. Example: flags [true,false,true] remove index 0, then
     * [false,true] skips index 0 and removes index 1, then [false] stops once the index reaches
     * size 1.
     */
    fun selectNextInput(position: Int) {
        if (position < inputList!!.size) {
            selectedPosition = position
            // selectCheckItem!! throws if the flag is null.
            if (inputList!![position].selectCheckItem!!) {
                removeInput(inputList!![position], selectedPosition)
                selectedPosition = 0
                selectNextInput(selectedPosition)
            } else {
                selectedPosition++
                selectNextInput(selectedPosition)

            }
        }
    }

    /**
     * Same scan as selectNextInput, applied to in-storage rows through removeStorage.
     */
    fun selectNextStorage(position: Int) {
        if (position < inStorageList!!.size) {
            selectedPosition = position
            if (inStorageList!![position].selectCheckItem!!) {
                removeStorage(inStorageList!![position], selectedPosition)
                selectedPosition = 0
                selectNextStorage(selectedPosition)
            } else {

                selectedPosition++
                selectNextStorage(selectedPosition)

            }
        }
    }

    override fun hideLoading() {

        instorageAdapter!!.setSelectAll(true)
        instorageAdapter!!.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        // Null or empty text shows nothing.
        if (!message.isNullOrEmpty()) {
            com.jess.arms.e.b.a(message)
        }
    }

    override fun hideProgress() {
        if (mProgresDialog.isShowing) {
            mProgresDialog.dismiss()
        }
    }

    /**
     * The progress dialog is shown only when there is text to put in it.
     */
    override fun showLoading(info: String?) {
        if (!info.isNullOrEmpty()) {
            mProgresDialog.setText(info)
            mProgresDialog.show()
        }
    }

    override fun showUploadingMessage(message: String) {
        showMessage(message)
    }

    /**
     * Only notifies the adapter and updates the layout and size; the list contents are not
     * reloaded here.
     */
    override fun refreshWasteInputList() {
        inputAdapter!!.notifyDataSetChanged()
        showLayout(0, inputList.size > 0)
        j_2.a().a(inputList.size, "offlineSyncListSize")
    }

    override fun refreshWasteInStorageList() {
        instorageAdapter!!.notifyDataSetChanged()
        showLayout(1, inStorageList.size > 0)
        j_2.a().a(inStorageList.size, "offlineSyncListSize")
    }

    /**
     * Removes by equality through indexOf, while the notifications use the given position.
     * Example: with five rows and position 2, the size becomes 4 and notifyItemRangeChanged(2, 2)
     * rebinds the rows after it; removing the last row makes position equal the new size, so the
     * range call is skipped.
     */
    fun removeInput(item: SyncWasteInput?, position: Int) {
        // item must be non-null; the !! throws otherwise.
        val index = inputList!!.indexOf(item!!)
        if (-1 != index) {
            inputList.removeAt(index)
        }
        inputAdapter!!.notifyItemRemoved(position)
        if (position != inputList!!.size) {
            inputAdapter!!.notifyItemRangeChanged(position, inputList!!.size - position)
        }

        // The remaining list, not the removed item, goes to the presenter.
        mPresenter?.deleteSyncInputs(mUserId, mOrganizationId, inputList)

        // An empty list switches tab 0 to its placeholder.
        if (this.inputList.size <= 0) {
            showLayout(0, false)
        }
        j_2.a().a(this.inputList.size, "offlineSyncListSize")

    }

    /**
     * Mirror of removeInput for in-storage rows; the placeholder switch takes effect only after
     * inputMode has turned false.
     */
    fun removeStorage(item: SyncWasteInStorage?, position: Int) {
        val index = inStorageList!!.indexOf(item!!)
        if (-1 != index) {
            inStorageList.removeAt(index)
        }
        instorageAdapter!!.notifyItemRemoved(position)
        if (position != inStorageList!!.size) {
            instorageAdapter!!.notifyItemRangeChanged(position, inStorageList!!.size - position)
        }

        mPresenter?.deleteSyncStorages(mUserId, mOrganizationId, inStorageList)

        if (this.inStorageList.size <= 0) {
            showLayout(1, false)
        }

        j_2.a().a(this.inStorageList.size, "offlineSyncListSize")
    }

    companion object {
        /**
         * Creates the fragment with no arguments Bundle; its ids are read later in initData.
         */
        fun newInstance(): SyncListFragment {
            return SyncListFragment()
        }
    }
}

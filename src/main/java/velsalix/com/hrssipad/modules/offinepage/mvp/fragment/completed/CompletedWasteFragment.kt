/*
 * Shows two lists of cached waste records, input and in-storage, each loaded from one local
 * database row holding a JSON array and filtered to entries whose syncStatus is "200". initData
 * reads the user and organization ids, fills both lists and only then builds each list's
 * RecyclerView adapter. A radio group picks which list's layout is visible and sets tabType, which
 * later steers reloads and deletions. Single or bulk deletions run through the listener attached
 * to mDeleteItemDialog: they remove items from the in-memory list, notify the adapter and pass the
 * shrunk list to the presenter. Tagged subscriber methods let other components toggle selection,
 * checkbox visibility, bulk delete and reloads.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jess.arms.c.j_2
import com.mz.offlinecache.utils.DbUtil

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.di.offline.completed.CompletedListModule
import velsalix.com.hrssipad.di.offline.completed.DaggerCompletedComponent
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.ui.adapter.InputSyncAdapter
import velsalix.com.hrssipad.ui.adapter.StorageSyncAdapter
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.WasteSummaryDialog

import kotlinx.android.synthetic.main.fragment_completed_list.*

import org.simple.eventbus.Subscriber

/**
 * Serves as the CompletedListViewContract view for CompletedListPresenter and keeps all list and
 * selection state in the fields below.
 */
class CompletedWasteFragment : BaseFragment<CompletedListPresenter>(), CompletedListViewContract {



    /**
     * Cursor for checkInputItem and checkStorageItem while they walk a list during bulk removal;
     * it is reset to 0 before each pass and after every removal.
     */
    var selectedIndex = 0
    lateinit var application: Application
    /**
     * Created empty in initData and afterwards only appended to by the cache loaders or shrunk by
     * the remove methods; the loaders add with ?., so a list that is still null would silently
     * stay empty.
     */
    private var inputList: ArrayList<SyncWasteInput>? = null
    private var instorageList: ArrayList<SyncWasteInStorage>? = null

    private var inputAdapter: InputSyncAdapter? = null
    private var instorageAdapter: StorageSyncAdapter? = null

    lateinit var mOfflineBatchDialog: WasteSummaryDialog// 展示当前批次的信息
    lateinit var mDeleteItemDialog: com.jess.arms.d.b// 删除确认对话框

    private var deleteAll: Boolean = false // 是否删除全部
    /**
     * Starts true, which makes updateLayout ignore every type-1 call; the first radio group change
     * sets it to false, and nothing sets it back.
     */
    private var showInput: Boolean = true // 是否显示input 数据
    private var selectedInput: SyncWasteInput? = null // 当前选中的 Input item
    private var selectedStorage: SyncWasteInStorage? = null // 当前选中的 Storage item
    /**
     * Adapter position from the last onItemAction callback; it stays -1 until one fires.
     */
    private var selectedPosition = -1
    /**
     * 0 selects the input list and 1 the in-storage list; the delete listener and loadCachedList
     * branch on it, and null matches neither branch of loadCachedList.
     */
    private var tabType: Int? = 0 // 当前显示数据类型


    private lateinit var mUserId: String
    private lateinit var mOrganizationId: String

    private val gson = Gson()

    /**
     * Bound to the main looper so the delayed refresh runnables touch views on the UI thread; its
     * queue is emptied in onDestroyView.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    companion object {
        fun newInstance(): CompletedWasteFragment = CompletedWasteFragment()
    }

    /**
     * Builds the Dagger component from the app component plus a CompletedListModule wrapping this
     * fragment, then injects into this fragment.
     */
    override fun setupComponent(appComponent: com.jess.arms.a.a.a) {
        DaggerCompletedComponent.builder()
                .setAppComponent(appComponent)
                .setCompletedModule(CompletedListModule(this))
                .build()
                .inject(this)
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_completed_list, container, false)
    }

    override fun initListeners(savedInstanceState: Bundle?) {
        offline_radio_group_completed.setOnCheckedChangeListener { _, id ->
            showInput = false
           when(id) {
               R.id.offline_radio_input_completed_waste -> {
                   tabType = 0
                   // Switching tabs only changes visibility from the current list size; nothing is
                   // reloaded here.
                   updateLayout(0, inputList?.size!! > 0)
               }
               R.id.offline_radio_instorage_completed_waste -> {
                   tabType = 1
                   updateLayout(1, instorageList?.size!! > 0)
               }
           }
        }

        mDeleteItemDialog.a(object : com.jess.arms.d.b.a {
            // Leaves without deleting anything, but still clears deleteAll so the next opening of
            // the dialog defaults to single-item removal.
            override fun a() {
                deleteAll = false
                mDeleteItemDialog.dismiss()
            }

            override fun a(dialog: com.jess.arms.d.b?) {
                if (deleteAll) {
                    // Bulk path: scans the current tab's list from index 0 and drops every item
                    // whose selectCheckItem is set.
                    selectedIndex = 0
                    if (tabType == 0) {
                        checkInputItem(selectedIndex)
                    } else {
                        checkStorageItem(selectedIndex)
                    }
                } else {
                    // Single path: uses the item and position stored by the last onItemAction
                    // callback for the current tab.
                    if (tabType == 0) {
                        removeInput(selectedInput, selectedPosition)
                    } else {
                        removeStorage(selectedStorage, selectedPosition)
                    }
                }
                deleteAll = false
                mDeleteItemDialog.dismiss()
            }
        })

        srl_completed_input?.setOnRefreshListener {
            srl_completed_input!!.isRefreshing = true
            // Reloading waits 1000 ms on the main thread, and the spinner is
            // cleared only after the reload has run.
            refreshHandler.postDelayed(object : Runnable {
                override fun run() {
                    // Passing 0 sets tabType to 0, so loadCachedList reloads the input cache; the
                    // in-storage refresh below passes 1 for the same reason.
                    refurbishCompletedInput(0)
                    srl_completed_input.isRefreshing = false
                }
            }, 1000)
        }
        srl_completed_instorage?.setOnRefreshListener {
            srl_completed_instorage!!.isRefreshing = true
            refreshHandler.postDelayed(object : Runnable {
                override fun run() {
                    refurbishCompletedInstorage(1)
                    srl_completed_instorage.isRefreshing = false
                }
            }, 1000)
        }
    }

    /**
     * Sets the flag on every item of both lists, not just the visible tab, then redraws both
     * adapters.
     */
    @Subscriber(tag = "offlineSyncSelectAll")
    fun syncSelectAll(selectStatus: Boolean) {
        inputList?.forEach {
            it.selectCheckItem = selectStatus
        }
        inputAdapter!!.notifyDataSetChanged()
        instorageList?.forEach {
            it.selectCheckItem = selectStatus
        }
        instorageAdapter!!.notifyDataSetChanged()
    }

    /**
     * Only records the mode and shows the dialog; removal happens later in the dialog listener set
     * up in initListeners.
     */
    @Subscriber(tag = "offlineDeleteSelectedCompleted")
    fun offlineSelectDelete(deleteAll: Boolean) {
        this.deleteAll = deleteAll
        mDeleteItemDialog.show()
    }

    /**
     * Applies the same editable state to both adapters and redraws both.
     */
    @Subscriber(tag = "offlineShowCheckbox")
    fun offlineShowCheckbox(isShow: Boolean) {
        inputAdapter?.setEditable(isShow)
        inputAdapter!!.notifyDataSetChanged()
        instorageAdapter?.setEditable(isShow)
        instorageAdapter!!.notifyDataSetChanged()
    }

    /**
     * Recursively removes every checked item. Example: [A checked, B, C checked] removes A,
     * restarts at 0 with [B, C], skips B, removes C, restarts with [B] and stops once the index
     * reaches size 1.
     */
    fun checkInputItem(index: Int) {
        if (index < inputList!!.size) {
            this.selectedIndex = index
            if (inputList!![selectedIndex].selectCheckItem) {
                removeInput(inputList!![index], index)
                // A removal shifts later items left, so the scan starts over from 0 instead of
                // going on from the same index.
                selectedIndex = 0
                checkInputItem(selectedIndex)
            } else {
                selectedIndex++
                checkInputItem(selectedIndex)
            }
        }
    }

    /**
     * Same restart-after-removal scan as checkInputItem, applied to instorageList.
     */
    fun checkStorageItem(index: Int) {
        if (index < instorageList!!.size) {
            this.selectedIndex = index
            if (instorageList!![selectedIndex].selectCheckItem) {
                removeStorage(instorageList!![index], index)
                selectedIndex = 0
                checkStorageItem(selectedIndex)
            } else {
                selectedIndex++
                checkStorageItem(selectedIndex)
            }
        }
    }

    /**
     * Sets tabType from the argument, because loadCachedList picks which cache to read from it.
     */
    @Subscriber(tag = "offlineRefurbishCompletedWasteInput")
    fun refurbishCompletedInput(type: Int) {
        this.tabType = type
        com.jess.arms.e.i_2.a("SJZ", "refurbishCompletedInput:$type")
        // Old rows are cleared from the adapter before the loader appends the records it finds in
        // the cache.
        inputAdapter!!.clearItems()
        loadCachedList()
        // setSelectAll(true) is applied to the adapter after every reload.
        inputAdapter!!.setSelectAll(true)
        inputAdapter!!.notifyDataSetChanged()
    }

    @Subscriber(tag = "offlineRefurbishCompletedWasteInstorage")
    fun refurbishCompletedInstorage(type: Int) {
        this.tabType = type
        com.jess.arms.e.i_2.a("SJZ", "refurbishCompletedInstorage:$type")
        instorageAdapter!!.clearItems()
        loadCachedList()
        instorageAdapter!!.setSelectAll(true)
        instorageAdapter!!.notifyDataSetChanged()
    }

    /**
     * Removes one in-storage record and keeps the adapter and cached copy in step. Example: with 5
     * items, removing position 1 leaves 4, notifies the removal at 1, then notifies the range (1,
     * 3) so the rows after it are rebound.
     */
    fun removeStorage(storageWaste: SyncWasteInStorage?, position: Int) {
        // Looks the item up by equality; if it is not in the list, the method returns with nothing
        // changed.
        val instorageOldPosition = instorageList!!.indexOf(storageWaste!!)
        if (-1 == instorageOldPosition) {
            return
        }
        instorageList!!.removeAt(instorageOldPosition)
        instorageAdapter!!.notifyItemRemoved(position)
        // When the last row was removed, position equals the new size and no rows follow it, so no
        // range update is sent.
        if (position != instorageList!!.size) {
            instorageAdapter!!.notifyItemRangeChanged(position, instorageList!!.size - position)
        }

        // Hands the shrunk list, with the user and organization ids, to the presenter's
        // cacheWasteInStorageList; nothing is passed when mPresenter is null.
        mPresenter?.cacheWasteInStorageList(mUserId, mOrganizationId, instorageList)

        // Once the list is empty, the refresh view is swapped for the empty-data layout.
        if (instorageList!!.size <= 0) {
           updateLayout(1, false)
        }
    }

    /**
     * Mirror of removeStorage for the input list, handing the result to cacheWasteInputList.
     */
    fun removeInput(input: SyncWasteInput?, position: Int) {
        val inputOldPosition = inputList!!.indexOf(input!!)
        if (-1 == inputOldPosition) {
            return
        }
        inputList!!.removeAt(inputOldPosition)
        inputAdapter!!.notifyItemRemoved(position)
        if (position != inputList!!.size) {
            inputAdapter!!.notifyItemRangeChanged(position, inputList!!.size - position)
        }

        mPresenter?.cacheWasteInputList(mUserId, mOrganizationId, inputList)

        if (inputList!!.size <= 0) {
           updateLayout(0, false)
        }
    }

    /**
     * Type 0 always shows the input container and hides the in-storage one; isShowContent then
     * chooses between the refresh view and the empty-data layout inside it.
     */
    private fun updateLayout(type: Int, isShowContent: Boolean) {
        if (type == 0) {
            completed_input_layout.visibility = View.VISIBLE
            completed_instorage_layout.visibility = View.GONE
            if (isShowContent) {
                srl_completed_input.visibility = View.VISIBLE
                null_data_completed_input_layout.visibility = View.GONE
            } else {
                srl_completed_input.visibility = View.GONE
                null_data_completed_input_layout.visibility = View.VISIBLE
            }
        } else {
            // Type 1 is applied only after showInput has been cleared by a tab change, so loading
            // the in-storage cache during initData leaves the input layout untouched.
            if (!showInput) {
                completed_input_layout.visibility = View.GONE
                completed_instorage_layout.visibility = View.VISIBLE
                if (isShowContent) {
                    srl_completed_instorage.visibility = View.VISIBLE
                    null_data_completed_instorage_layout.visibility = View.GONE
                } else {
                    srl_completed_instorage.visibility = View.GONE
                    null_data_completed_instorage_layout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Both ids must be set here before any cache query, since they are lateinit and every
        // loader reads them.
        mUserId = SpUtils.getInstance().user.userId
        com.jess.arms.e.i_2.a("SJZ", "mUserId:$mUserId")
        mOrganizationId = SpUtils.getInstance().getString("offline_organizationId", "")

        inputList = arrayListOf()
        instorageList = arrayListOf()

        // Loading runs before the adapters exist, so each adapter is constructed with an
        // already-filled list.
        loadInputCache()
        loadInstorageCache()

        initInputList()
        initInstorageList()
    }



    /**
     * 初始化数据
     */
    private fun loadCachedList() {
        // Reloads only the cache matching tabType.
        if (tabType == 0) {
            loadInputCache()
        } else if(tabType == 1) {
            loadInstorageCache()
        }
    }

    private fun loadInstorageCache() {
        // Queries rows by user id, cache key, organization id and "cache"; only the first returned
        // row's data is read.
        val dbUtil = DbUtil.getInstance(com.jess.arms.e.b.b())
        val syncInstorage = dbUtil.queryServices(mUserId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE_SUCCESS", mOrganizationId, "cache")
        if (syncInstorage.isNotEmpty()) {
            // data?.isEmpty() != false is true both for null and for an empty string, so either
            // case shows the empty layout.
            if (syncInstorage[0].data?.isEmpty() != false) {
                updateLayout(1, false)
            } else {
                // Parses the data as a JSON array and turns each element into a SyncWasteInStorage
                // with Gson, keeping only those whose syncStatus is the string "200". For example,
                // statuses "200", "0", "200" add two items.
                val instorageResult = JsonParser().parse(syncInstorage[0].data).asJsonArray
                instorageResult.forEachIndexed { index, it ->
                    val instorageWaste = gson.fromJson(it, SyncWasteInStorage::class.java)
                    if (instorageWaste.syncStatus == "200") {
                        com.jess.arms.e.i_2.a("SJZ", "已完成离线医废入库 WasteInStorage:" + com.jess.arms.e.d_2.a(instorageWaste))
                        instorageList?.add(instorageWaste)
                    }
                }

                // Decides the layout from the size after appending, which also counts items that
                // were already in the list before this call.
                if (instorageList?.size!! > 0 && instorageList != null) {
                    updateLayout(1, true)
                } else {
                    updateLayout(1, false)
                }
            }
        } else {
            updateLayout(1, false)
        }
    }

    private fun loadInputCache() {
        val dbUtil = DbUtil.getInstance(com.jess.arms.e.b.b())
        // Same flow as loadInstorageCache but for SyncWasteInput records under the input cache
        // key, updating the type-0 layout.
        val syncInput = dbUtil.queryServices(mUserId, "YF_OFFLINE_SYNC_WASTE_INPUT_SUCCESS", mOrganizationId, "cache")
        if (syncInput.isNotEmpty()) {
            if (syncInput[0].data?.isEmpty() != false) {
                updateLayout(0, false)
            } else {
                val inputResult = JsonParser().parse(syncInput[0].data).asJsonArray
                inputResult.forEachIndexed { index, it ->
                    val wasteInput = gson.fromJson(it, SyncWasteInput::class.java)
                    if (wasteInput.syncStatus == "200") {
                        com.jess.arms.e.i_2.a("SJZ", "已完成离线医废录入 WasteInput:" + com.jess.arms.e.d_2.a(wasteInput))
                        inputList?.add(wasteInput)
                    }
                }
                if (inputList?.size!! > 0 && inputList != null) {
                    updateLayout(0, true)
                } else {
                    updateLayout(0, false)
                }
            }
        } else {
            updateLayout(0, false)
        }
    }

    /**
     * 初始化列表
     */
    private fun initInputList() {
        // Builds a vertical list with dividers and the default animator, then wires the item
        // callbacks.
        inputAdapter = InputSyncAdapter(inputList, getHostActivity())
        rv_completed_input!!.layoutManager = LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false)
        rv_completed_input.addItemDecoration(DividerItemDecoration(getHostActivity(), DividerItemDecoration.VERTICAL))
        rv_completed_input.itemAnimator = DefaultItemAnimator()
        rv_completed_input.adapter = inputAdapter
        inputAdapter?.setItemListener(object : InputSyncAdapter.InputItemListener {
            // Reads the item again from inputList by itemPosition rather than using data, and
            // passes its wasteInfolist together with the first entry's coFileDto.fileWebProxyUrl.
            override fun onCodesClick(data: SyncWasteInput?, itemPosition: Int) {
                mOfflineBatchDialog.showMedicalWaste(getHostActivity(),
                        inputList?.get(itemPosition)?.wasteInfolist,
                        inputList?.get(itemPosition)?.wasteInfolist?.get(0)?.coFileDto?.fileWebProxyUrl)
                mOfflineBatchDialog.show()
            }

            // Stores the item and its position for the single-delete path of the dialog listener,
            // then shows the dialog.
            override fun onItemAction(data: SyncWasteInput, itemPosition: Int) {
                selectedInput = data
                selectedPosition = itemPosition
                mDeleteItemDialog.show()
            }

            // selectAll stays true only if every item in the list has selectCheckItem set; a null
            // or empty list leaves it true. The flag is then passed on with the tag
            // offlineSyncSelectAllStatus.
            override fun onItemChecked(list: java.util.ArrayList<SyncWasteInput>?, data: SyncWasteInput?, itemPosition: Int) {
                var selectAll = true
                list?.iterator()?.forEach { if (!it.selectCheckItem) {  selectAll = false } }
                j_2.a().a(selectAll, "offlineSyncSelectAllStatus")
            }
        })
    }

    /**
     * Same setup as initInputList, for the in-storage list.
     */
    private fun initInstorageList() {
        instorageAdapter = StorageSyncAdapter(instorageList, getHostActivity())
        rv_completed_instorage!!.layoutManager = LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false)
        rv_completed_instorage.addItemDecoration(DividerItemDecoration(getHostActivity(), DividerItemDecoration.VERTICAL))
        rv_completed_instorage.itemAnimator = DefaultItemAnimator()
        rv_completed_instorage.adapter = instorageAdapter

        instorageAdapter?.setItemListener(object : StorageSyncAdapter.StorageItemListener{
            override fun onCodesClick(data: SyncWasteInStorage?, itemPosition: Int) {
                // Takes the item from instorageList by itemPosition and passes its
                // inStorageWasteDtoList with the first entry's inFileDto.fileIntranetUrl.
                mOfflineBatchDialog.showInStorageWaste(getHostActivity(),
                        instorageList?.get(itemPosition)?.inStorageWasteDtoList,
                        instorageList?.get(itemPosition)?.inStorageWasteDtoList?.get(0)?.inFileDto?.fileIntranetUrl)
                mOfflineBatchDialog.show()
            }

            // Stores the in-storage item and position for the dialog's single-delete path.
            override fun onItemAction(data: SyncWasteInStorage, itemPosition: Int) {
                selectedStorage = data
                selectedPosition = itemPosition
                mDeleteItemDialog.show()
            }

            // Same all-checked computation as the input list, sent under the same tag.
            override fun onItemChecked(list: java.util.ArrayList<SyncWasteInStorage>?, data: SyncWasteInStorage?, itemPosition: Int) {
                var selectAll = true
                list?.iterator()?.forEach { if (!it.selectCheckItem) {  selectAll = false } }
                j_2.a().a(selectAll, "offlineSyncSelectAllStatus")
            }
        })
    }

    override fun getHostActivity(): Activity {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return requireActivity()
    }

    override fun showToast(message: String) {
    }

    override fun onDestroyView() {
        // Drops pending delayed reloads so none of them runs against the view hierarchy being torn
        // down.
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun lazyLoad() {
    }
}

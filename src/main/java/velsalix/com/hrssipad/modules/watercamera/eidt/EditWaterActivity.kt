/*
 * Edits a watermark template passed in the intent and sends it back after a successful save. The
 * template's item list is shown twice, as a preview list and as an editable list, and both
 * adapters share that one list instance. Tapping an editable row stores its index and opens
 * TitleEditPopup. Confirming writes the new title and content into the shared list and redraws the
 * row in both adapters, and a location result with request code 200 writes to the same index. Save
 * shows a progress dialog and hands itemList to saveWaterMarkList. The presenter then calls
 * onCapture on success or hideCameraPreview on error.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.base.b
import com.jess.arms.widget.ProgresDialog
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity.WaterMarkListEntity

import java.util.ArrayList

import javax.inject.Inject

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.watermark.WaterMarkEditAdapter
import velsalix.com.hrssipad.watermark.WaterMarkItemAdapter
import velsalix.com.hrssipad.di.component2.EditWaterComponentImpl
import velsalix.com.hrssipad.di.component2.EditWaterModule
import velsalix.com.hrssipad.modules.watercamera.view.TitleEditPopup
import velsalix.com.hrssipad.modules.watercamera.view.WaterMaskView

class EditWaterActivity : b<EditWaterPresenter>() , WaterCameraEditView {



    private  var recyclerView: RecyclerView? = null

    /**
     * The intent must carry a serializable WaterMarkMouldEntity under "moduleList", otherwise the
     * cast in b throws. onCapture returns this same object, edits included, under "data".
     */
    private  var waterMarkMould:WaterMarkMouldEntity? = null

    private var itemList = ArrayList<WaterMarkListEntity>()
    private  var otherList = ArrayList<WaterMarkListEntity>()
    private  var selectableList = ArrayList<WaterMarkListEntity>()

    @Inject
    lateinit var mProgressDialog: ProgresDialog

    private  var listAdapter:WaterMarkItemAdapter? = null
    private  var otherAdapter:WaterMarkEditAdapter? = null
    private  var popupWindow:TitleEditPopup? = null

    /**
     * This is the position of the row last opened for editing. The popup's confirm and the
     * location result both write to this index, so it must be set before either arrives.
     */
    private var selectedIndex = 0

     lateinit var mWaterMask: WaterMaskView

    private var weather:String? = null

    private var temperature:String? = null
    private var organizationName:String? = null
    private var userName:String? = null
    /**
     * Because itemList is the mould's own list, the mould returned here already holds every edit.
     * The screen closes with RESULT_OK after the progress dialog is dismissed.
     */
    override fun onCapture() {
        val intent = Intent()
        intent.putExtra("data",waterMarkMould)
        setResult(Activity.RESULT_OK,intent)
        mProgressDialog.dismiss()
        finish()
    }

    fun finishActivity() {
        this.finish()
    }

    /**
     * Only dismisses the progress dialog, which leaves the screen open so the user can save again.
     */
    override fun hideCameraPreview() {
        mProgressDialog.dismiss()
    }

    /**
     * selectableList and itemList are the same instance, so the second assignment writes the same
     * value again. A null data leaves itemContent null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK ){
            val locationTitle = data?.getStringExtra("locationTitle")
            selectableList[selectedIndex].itemContent = locationTitle
            otherAdapter?.notifyDataSetChanged()
            itemList[selectedIndex].itemContent = locationTitle
            listAdapter?.notifyDataSetChanged()
        }
    }



    override fun c(bundle: Bundle?): Int {
        return R.layout.activity_watermark_edit_layout
    }

    override fun b(bundle: Bundle?) {
        weather = intent.getStringExtra("wea")
        temperature = intent.getStringExtra("tem")
        organizationName = intent.getStringExtra("orgName")
        userName = intent.getStringExtra("userName")
        com.jess.arms.e.i_2.a("SJZ","mUserName:"+userName)
        waterMarkMould = intent.getSerializableExtra("moduleList") as WaterMarkMouldEntity

        recyclerView = findViewById(R.id.item_rv)


        // All three names hold the same list instance, so an edit made through any of them shows
        // in the saved mould and in both adapters. The cast throws if the list is not an
        // ArrayList. A template without a list gets an empty one.
        if (waterMarkMould!!.list == null) waterMarkMould!!.list = ArrayList()
        itemList = waterMarkMould!!.list as ArrayList<WaterMarkListEntity>
        selectableList = waterMarkMould!!.list as ArrayList<WaterMarkListEntity>
        otherList = waterMarkMould!!.list as ArrayList<WaterMarkListEntity>

        mWaterMask = findViewById(R.id.water_mask_view)
        mWaterMask.movable = false
        mWaterMask.setInfoOne(waterMarkMould?.templateName)

        val waterTitleText = findViewById<TextView>(R.id.water_title_text)

        waterTitleText.text = waterMarkMould?.templateName

        popupWindow = TitleEditPopup(this)

        com.jess.arms.e.i_2.a("SJZ","mOtherList的长度："+otherList.size)
        val layoutManager = GridLayoutManager(this, 1)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        listAdapter = WaterMarkItemAdapter(this,itemList,"位置",weather,temperature)
        recyclerView?.adapter = listAdapter

        //第二个列表：
        val editModelRv = findViewById<RecyclerView>(R.id.edit_model_rv)
        // Fixed size tells RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself on updates.
        editModelRv.setHasFixedSize(true)
        editModelRv.setNestedScrollingEnabled(false)
        val layoutManager1 = GridLayoutManager(this, 1)
        layoutManager1.orientation = RecyclerView.VERTICAL
        editModelRv.layoutManager = layoutManager1
        otherAdapter = WaterMarkEditAdapter(this,selectableList,weather,temperature, organizationName,userName)
        editModelRv.adapter = otherAdapter
    }


    /**
     * The ?. calls here do nothing if otherAdapter or popupWindow is still null, so both must
     * already exist, as b creates them.
     */
    override fun a(bundle: Bundle?) {
        val checkTitle = findViewById<CheckBox>(R.id.check_title)
        checkTitle.setOnCheckedChangeListener { buttonView, isChecked ->
            com.jess.arms.e.i_2.a("SJZ","isChecked:"+isChecked)
            buttonView.isChecked = isChecked
        }
        otherAdapter?.setEditListener(object :WaterMarkEditAdapter.ItemEditListener{
            // Remembers the tapped row so onConfirm writes back to the same position.
            override fun onItemEdited(index:Int,subCode:String, itemContent:String, itemTitle:String) {
                selectedIndex = index
                showEditPopup(itemContent,itemTitle)
            }

        })

        popupWindow?.setListener(object : TitleEditPopup.OnConfirmListener {
            override fun onConfirm(itemTitile: String?, itemContent: String?) {
                // Writing through the mould's list updates itemList and selectableList too, so
                // each adapter only needs its one row redrawn.
                waterMarkMould!!.list?.get(selectedIndex)?.itemContent = itemContent
                waterMarkMould!!.list?.get(selectedIndex)?.itemTitile = itemTitile

                listAdapter?.notifyItemChanged(selectedIndex)
                otherAdapter?.notifyItemChanged(selectedIndex)

                popupWindow!!.dismiss()
            }
        })
        // The progress dialog shown here is closed again by onCapture after a successful save or
        // by hideCameraPreview after an error.
        findViewById<Button>(R.id.edit_save_btn)?.setOnClickListener {
            mProgressDialog.setText("保存中")
            mProgressDialog.show()
            c_4?.saveWaterMarkList(itemList)
        }


        // Copies the checkbox's current state into every item's selectStatus. Both lists are then
        // redrawn because they show the same items.
        findViewById<CheckBox>(R.id.water_edit_check)?.setOnClickListener {

            for ((index,waterMark) in selectableList.withIndex()){
                waterMark.selectStatus = findViewById<CheckBox>(R.id.water_edit_check).isChecked
            }
            otherAdapter?.notifyDataSetChanged()
            listAdapter?.notifyDataSetChanged()
        }

        findViewById<ImageView>(R.id.edit_finish)?.setOnClickListener {
            finish()
        }
    }

    /**
     * Shows the popup at the bottom centre over the view with id parent. The !! calls throw if
     * popupWindow has not been created yet.
     */
    private fun showEditPopup(itemContent:String,itemTitle:String) {
        popupWindow!!.setTitleText(itemTitle)
        popupWindow!!.setContentText(itemContent)
        popupWindow!!.showAtLocation(findViewById<View>(R.id.parent), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }


    /**
     * Builds the injection component with this activity as the view. This fills mProgressDialog,
     * which the save, result and callback paths all use.
     */
    override fun a(appComponent: com.jess.arms.a.a.a) {
        EditWaterComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(EditWaterModule(this))
                .build()
                .inject(this)
    }

    override fun k(message: String?) {
        super<WaterCameraEditView>.k(message)
    }

    override fun s() {
        super<WaterCameraEditView>.s()
    }

    override fun a(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun d(message: String) {
        // The presenter reports from its Timer's thread: the toast goes to the main thread.
        runOnUiThread { com.jess.arms.e.b.a(message) }
    }
}

/*
 * Shows one transport record, received as JSON in the "data" intent extra, and lets the user
 * delete it or send it to TransportSubmitAct. The override b parses the extra into the shared
 * `data` field and calls updateView to fill every view. The override a wires the submit and back
 * buttons. After a submit, onActivityResult reloads the record from the local database and renders
 * it again. The click handlers and onActivityResult all read `data`, so they depend on b having
 * set it first.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.yfys.Yfys
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.YfysDbUtils
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.transport.component.TransportDetailsComponent
import velsalix.com.hrssipad.transport.di.factory.TransportDetailsModule
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadModel
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.TransportDetailsPresenter
import velsalix.com.hrssipad.utils.showDialog
import velsalix.com.hrssipad.widget.toJson2
import kotlinx.android.synthetic.main.transport_activity_ys_details_layout.*

class TransportDetailsAct : com.jess.arms.base.b<TransportDetailsPresenter>(), DownloadModel {


    // Gson needs these subclasses to keep the list element types at runtime. The destination type
    // is mutable so that signature entries can be appended to the parsed list.
    class OrderTaskCodeListType : TypeToken<List<Yfys.OrderTaskCodeListBean>>()
    class DeparturePicListType : TypeToken<List<String>>()
    class DestinationPicListType : TypeToken<MutableList<String>>()

    // The submit screen is launched with this code, and onActivityResult accepts a result only
    // when its code matches.
    private val requestCode = 211
    fun getRequestCode(): Int = requestCode

    // Reading this before b assigns it throws UninitializedPropertyAccessException.
    lateinit var data: Yfys
    // Builds the component from the given app component and a module that wraps this activity,
    // then injects into this activity.
    override fun a(appComponent: com.jess.arms.a.a.a) {
        TransportDetailsComponent
            .builder()
            .setAppComponent(appComponent)
            .setModule(TransportDetailsModule(this))
            .build()
            .inject(this)
    }

    override fun b(savedInstanceState: Bundle?) {

        // The parsed record is logged as JSON and rendered right away.
        data = Gson().fromJson(intent.getStringExtra("data"), Yfys::class.java)
        com.jess.arms.e.j_2.a("" + data.toJson2())
        updateView(data)

        tv_tb_right.text = ""
        tv_tb_right.setTextColor(Color.RED)
        // Deletion only happens after the dialog is confirmed. Once the row is removed, the screen
        // finishes, so the stale `data` is never shown again.
        tv_tb_right.setOnClickListener {
            "是否删除该数据,删除不可恢复".showDialog(
                this,
                { _ ->
                    DbUtil.getInstance(this).delete(data)
                    finish()
                }).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and results meant for other requests. It then rereads the
        // stored row by base_id instead of reusing the in-memory copy.
        if (resultCode == RESULT_OK && requestCode == getRequestCode()) {
            val listed = YfysDbUtils.getYfysById(
                this.data.base_id
            )
            // If nothing is found, the current copy and views stay as they are. If several rows
            // match, the first one is used.
            if (listed.size > 0) {
                this.data = listed[0]
                updateView(this.data)
            }

        }
    }

    override fun a(savedInstanceState: Bundle?) {
        // Sends the current record as JSON. The result comes back to onActivityResult under the
        // same request code.
        submit_order_btn.setOnClickListener {
            val intent = Intent(this, TransportSubmitAct::class.java)
            intent.putExtra("data", data.toJson2())
            startActivityForResult(intent, getRequestCode())
        }
        left_toolbar_back.setOnClickListener {
            this@TransportDetailsAct.finish()
        }
    }

    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.transport_activity_ys_details_layout
    }

    // Runs both on first display and after a reload. The picture lists and the barcode count are
    // set only when their source strings are non-empty, so a re-render keeps any values left from
    // earlier.
    private fun updateView(it: Yfys) {
        // Status 0 hides the error line. Any other status shows errMsg.
        if (it.status == 0) {
            status_tv.text = ""
            no_tv.visibility = View.GONE
        } else {
            status_tv.text = ""
            no_tv.visibility = View.VISIBLE
            no_tv.text = it.errMsg
        }


        departure_name_tv.text = it.departureName
        destination_name_tv.text = it.destinationName

        shipping_title_tv.text = it.categoryName
        shipping_tv.text = it.categoryName + " - " + it.shippingTypeName
        shipping_tool_tv.text = it.shippingToolName

        plan_starttime_tv.text = it.trackStartTime
        plan_endtime_tv.text = it.planEndTime
        limit_time_tv.text = it.limitTime.toString()
        remake_tv.text = it.descriptions

        // Icon glyph for the shipping tool, empty when the tool is not matched
        var shippingToolIcon = ""
        when (it.shippingToolName) {
            "" -> shippingToolIcon = ""
            "" -> shippingToolIcon = ""
            "" -> {
            }
            "" -> shippingToolIcon = ""
            "" -> shippingToolIcon = ""
        }
        shpping_tools_tv.text = shippingToolIcon


        details_departure_name_tv.text = it.departureName
        details_destination_name_tv.text = it.destinationName
        // c_pic holds a JSON array of picture strings, shown in a horizontal list. If the string
        // is not a valid array, Gson throws here.
        if (!TextUtils.isEmpty(it.c_pic)) {
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            details_departure_img_rv.layoutManager = linearLayoutManager
            val adapter: BaseAp<String> = com.jess.arms.base.l.a(this)
            details_departure_img_rv.adapter = adapter

            val listst = Gson().fromJson(it.c_pic, DeparturePicListType().type) as List<String>
            adapter.refreshDatas(listst)
        }


        details_departure_num_tv.text = String.format("", it.inputAmount)

        // Stores the parsed list back into the record itself. The displayed count is the size of
        // that list.
        if (!TextUtils.isEmpty(it.orderTaskCodeListStr)) {
            it.orderTaskCodeList = Gson().fromJson(
                it.orderTaskCodeListStr, OrderTaskCodeListType().type
            ) as List<Yfys.OrderTaskCodeListBean>

            details_departure_barcode_tv.text = String.format("", it.orderTaskCodeList.size)


        }
        // Status 1 turns the destination block green, fills its pictures and hides the submit
        // button.
        if (it.status == 1) {
            details_destination_status_tv.text = ""
            // The colour literal is empty in this copy (parseColor("") throws): the layout's colour stays.
            details_destination_status_tv.setBackgroundResource(R.drawable.transport_shape_bg_green_radius_4)
            details_destination_status_iv.setImageResource(R.drawable.transport_point_green)

            if (!TextUtils.isEmpty(it.w_pic)) {
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                details_destination_img_rv.layoutManager = linearLayoutManager
                val adapter: BaseAp<String> = com.jess.arms.base.l.a(this)
                details_destination_img_rv.adapter = adapter

                // Pictures come first, then the signatures. For example, two w_pic entries plus
                // both signatures give four items in the order picture, picture, ysy_sign,
                // ksry_sign.
                var listst = Gson().fromJson<MutableList<String>>(
                    it.w_pic, DestinationPicListType().type
                )
                if (!TextUtils.isEmpty(it.ysy_sign)) {
                    listst.add(it.ysy_sign)
                }
                if (!TextUtils.isEmpty(it.ksry_sign)) {
                    listst.add(it.ksry_sign)
                }
                adapter.refreshDatas(listst)
            }
            // No path in this class shows the button again, even after a later re-render.
            submit_order_btn.visibility = View.GONE
        }

    }


    // Messages passed here are discarded.
    override fun d(message: String) {
    }

}

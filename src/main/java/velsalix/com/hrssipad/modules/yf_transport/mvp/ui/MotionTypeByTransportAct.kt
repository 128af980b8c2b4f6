/*
 * Lets the user pick a transport type in two steps. The left list shows cached large categories
 * read through SpUtils, and tapping one fills the right list with that category's
 * shippingTypeVoList. Tapping a right-hand entry finishes the activity with RESULT_OK. It returns
 * that entry as JSON under "data" and the left adapter's selectedData as JSON under
 * "categoryData".
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.jess.arms.base.b

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.transport.component.MotionTypeByTransportComponent
import velsalix.com.hrssipad.transport.di.factory.MotionTypeByTransportModule
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheModel2
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.MotionTypeByTransportPresenter
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter.MotionTypeAdapter
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter.MotionTypeRightAdapter
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.getYfOrderLargerTypesCache
import velsalix.com.hrssipad.widget.toJson2

import kotlinx.android.synthetic.main.act_motion_type_by_transport.*

class MotionTypeByTransportAct: b<MotionTypeByTransportPresenter>(),OfflineCacheModel2 {

    override fun a(appComponent: com.jess.arms.a.a.a) {
        MotionTypeByTransportComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(MotionTypeByTransportModule(this))
                .build()
                .inject(this)
    }
    // The left adapter holds the categories. Its selectedData is returned alongside the chosen
    // type.
    val leftAp:MotionTypeAdapter by lazy { MotionTypeAdapter(this) }
    val rightAp:MotionTypeRightAdapter by lazy { MotionTypeRightAdapter(this) }

    override fun b(savedInstanceState: Bundle?) {
        setupLists()
    }

    private fun setupLists() {
        type_rv.layoutManager = LinearLayoutManager(this)
        type_rv.adapter = leftAp

        // Each category tap replaces the right list entirely, so it only ever shows the latest
        // tapped category's types.
        leftAp.setOnItemListener { v, position, data ->
            rightAp.refreshDatas(data.shippingTypeVoList)
        }
        type_details_rv.layoutManager = LinearLayoutManager(this)
        type_details_rv.adapter = rightAp
        rightAp.setOnItemListener { v, position, data ->
            val intent = Intent()
            intent.putExtra("data", data.toJson2())
            // Pairs the chosen type with whatever category leftAp.selectedData holds at the moment
            // of the tap.
            intent.putExtra("categoryData", leftAp.selectedData.toJson2())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Categories are loaded only after both adapters and listeners are in place, so taps work
        // as soon as items appear.
        val spUtils = SpUtils.getInstance()
        val orderLargerTypesEntityList = spUtils.getYfOrderLargerTypesCache()
        leftAp.refreshDatas(orderLargerTypesEntityList)
    }

    override fun c(savedInstanceState: Bundle?): Int =R.layout.act_motion_type_by_transport

    override fun a(savedInstanceState: Bundle?) {
        titlebar.setOnToolbarListener {
            finish()
        }
    }

    override fun d(message: String) {}
}

/*
 * A read-only detail screen. start() puts the item id in the intent, the component is built around
 * this activity, and the layout's views are filled once from the stored row, with fallbacks for
 * missing fields.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mz.offlinecache.utils.MaintenanceDbUtils
import kotlinx.android.synthetic.main.act_maintence_result.*
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.maintenance.component.MaintenanceResultComponent
import velsalix.com.hrssipad.di.maintenance.factory.MaintenanceResultModule
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultViewContract
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.MaintenceResultPresenter

/**
 * One upkeep item of a device (保养项目), opened from DeviceDetailsAct with the item's id: name, method,
 * standard, normal value, the result so far and whether it is qualified, read from maintenance_order.
 */
class MaintenceResultAct : com.jess.arms.base.b<MaintenceResultPresenter>(), MaintenanceResultViewContract {

    companion object {
        fun start(context: Context, id: String) {
            val intent = Intent(context, MaintenceResultAct::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * The module is built around this activity as its view.
     */
    override fun a(appComponent: com.jess.arms.a.a.a) {
        MaintenanceResultComponent.builder()
            .setAppComponent(appComponent)
            .setModule(MaintenanceResultModule(this))
            .build()
            .inject(this)
    }

    override fun c(savedInstanceState: Bundle?): Int = R.layout.act_maintence_result

    override fun b(savedInstanceState: Bundle?) {
        // The id comes from the extra set by start(), and the row is read synchronously in this
        // call.
        val item = MaintenanceDbUtils.getMaintenanceOrderById(intent.getStringExtra("id"))
        status_tv.text = item.statusName ?: "未知"
        tv_upkeep_name.text = item.upkeepName ?: ""
        tv_upkeep_method.text = "保养方法：" + (item.upkeepMethod ?: "")
        tv_upkeep_standard.text = "保养标准：" + (item.upkeepStandard ?: "")
        tv_normal_value.text = "正常值：" + (item.normalValue ?: "")
        // An empty or null result shows the default value instead: a null result with default 5
        // gives 保养结果：5.
        tv_result_value.text = "保养结果：" + (if (item.resultValue.isNullOrEmpty()) item.defaultValue ?: "" else item.resultValue)
        // Y reads 合格. N appends the reason when present, e.g. reason 漏油 gives 不合格：漏油. Any other
        // value, null included, reads 未保养.
        tv_qualified.text = "是否合格：" + when (item.qualified) {
            "Y" -> "合格"
            "N" -> "不合格" + (item.unQualifiedReason?.let { "：$it" } ?: "")
            else -> "未保养"
        }
    }

    override fun a(savedInstanceState: Bundle?) {
        left_toolbar_back.setOnClickListener { finish() }
    }

    override fun d(message: String) {
    }
}

/*
 * Flattens a WorkOrderDetails into a new HashMap in the shape submitOrder accepts, mostly copying
 * same-named fields, renaming a few and fixing offOrder at 1.
 */
package velsalix.com.hrssipad.di.workorder.util

import android.text.TextUtils
import com.jess.arms.util.j_2
import com.mz.offlinecache.db.model.work_order.WorkOrderDetails
import velsalix.com.hrssipad.widget.toJson2

/**
 * 由工单详情生成待提交的数据
 */
fun toSubmitMap(data: WorkOrderDetails): HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
    put("orderSecondType", data.orderSecondType)
    put("orderSecondTypeName", data.orderSecondTypeName)
    put("orderThirdlyType", data.orderThirdlyType)
    put("orderThirdlyTypeName", data.orderThirdlyTypeName)
    put("disposeCourse", data.disposeCourse)
    put("newTimeLimit", data.newTimeLimit)
    put("isApplyAddTime", data.isApplyAddTime)
    // applyAddTimeReason is filled from disposeRemark, not from a field of the same name.
    put("applyAddTimeReason", data.disposeRemark)
    put("orderServiceTimeRateDtoList", data.orderServiceTimeRateDtoList)
    put("outerNetSignatureImageUrl", data.outerNetSignatureImagerUrl)
    // The handling images keep their order, and the signature URL is added last when it is neither
    // null nor empty; for example, two images plus a signature give three entries.
    put("disposeImgs",
        ArrayList<String>().apply {
            addAll(data.disposeImageUrls)
            //签名不为空就添加签名信息
            if (!TextUtils.isEmpty(data.outerNetSignatureImagerUrl)) add(data.outerNetSignatureImagerUrl)
        })
    put("workOrderId", data.id)
    put("workOrderMaterialDtoList", data.workOrderMaterialVoList)
    put("areaId", data.areaId)
    put("floorId", data.floorId)
    put("homeAddress", data.homeAddress)
    put("importance", data.importance)
    put("procDefId", data.procDefId)
    put("supplierId", data.mzSupplierId)
    put("taskId", data.taskId)
    put("offOrder", 1)
    // Logs through j_2 before the map is returned.
    j_2.a("TAG", "待提交的 data==>${toJson2()}")
}

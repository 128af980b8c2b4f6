package velsalix.com.hrssipad.modules.yf_transport

import com.google.gson.Gson
import com.mz.offlinecache.db.model.yfys.Yfys
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.utils.SpUtils

/** The signed-in user and organization, as the login stores them. */
fun signIn(userId: String = "u1", organizationId: String = "org1") {
    SpUtils.getInstance().setUser(UserEntity().apply { this.userId = userId })
    SpUtils.getInstance().putString("orgRecord", Gson().toJson(OrgEntity().apply { this.organizationId = organizationId }))
}

/** A local transport task of the user, from D0 to D1, with two codes to deliver. */
fun task(status: Int = 0, projectId: String = "org1") = Yfys().apply {
    this.projectId = projectId
    createUserId = "u1"
    this.status = status
    departureId = "D0"; departureName = "门诊"
    destinationId = "D1"; destinationName = "检验科"
    shippingType = "t1"; shippingTypeName = "CT检查"; categoryId = "c1"; categoryName = "检查"
    shippingToolId = "s1"; shippingToolName = "轮椅"
    inputAmount = 2; limitTime = 30
    trackStartTime = "2024-01-01 08:00:00"; planEndTime = "2024-01-01 08:30:00"
    orderTaskCodeListStr = """[{"taskCode":"BC001","isScan":0},{"taskCode":"BC002","isScan":0}]"""
}

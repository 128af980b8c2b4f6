package velsalix.com.hrssipad.model.entity

import java.io.Serializable

/**
 * @Description: 授权员工列表的实体类
 */
data class AuthorizeUserListItemEntity(val id: String = "",
                                       val organizationId: String = "",
                                       val userId: String = "",
                                       val userName: String = "",
                                       val department: String = "",
                                       val permissionType: Double,
                                       val wasteType: Double) : Serializable

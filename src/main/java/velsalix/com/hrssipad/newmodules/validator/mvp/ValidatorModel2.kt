/*
 * Declares the requests the validator presenter makes. The phone check and code verification
 * return a BaseEntity wrapper. The resource tree comes back as a raw string. There are also calls
 * for basic organization info and for an organization switch.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp

import com.jess.arms.mvp.IModel
import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity

interface ValidatorModel2 :IModel{
        //检查手机号是否存在
        fun requestPhoneCheck(accountNo:String):Observable<BaseEntity<Any>>
        //校验验证码是否正确
        fun verifyAccountCode(accountNo:String,code:String):Observable<BaseEntity<Any>>
        //获取资源树
        fun fetchResources(currentOrgId: Int?,resourceType:String):Observable<String>
        //基本组织信息获取
        fun fetchOrgInfo():Observable<OrgEntity>
        //切换组织获取权限列表
        fun switchOrganization(organizationId:String,resourceType:String):Observable<UserToggleOrganizationEntity>

}

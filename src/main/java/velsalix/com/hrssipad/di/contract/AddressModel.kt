/*
 * Declares the data calls for addresses and avatar upload, each returning an RxJava Observable for
 * a presenter to subscribe to. Lookups by id or user id emit AddressEntity, and the default,
 * delete and save calls emit a generic BaseEntity.
 */
package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.AddressEntity
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.params.CustomerParams

interface AddressModel: IModel {
    fun uploadAvatar(file: File?): Observable<UpFileEntity>
    fun getAddressById(id:String): Observable<AddressEntity>
    fun getAddressList(userId:String): Observable<AddressEntity>
    fun getAddressDetail(id:String): Observable<AddressEntity>
    fun setDefaultAddress(id:String,userId: String): Observable<BaseEntity<Any>>
    fun deleteAddress(id:String): Observable<BaseEntity<Any>>

    /**
     * 保存地址信息
     */
    fun saveCustomer(params: CustomerParams): Observable<BaseEntity<Any>>
}

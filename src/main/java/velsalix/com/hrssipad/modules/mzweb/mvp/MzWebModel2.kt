/*
 * Data-layer contract for the web-module MVP screen, extending IModel. Every operation returns an
 * RxJava Observable, so callers get their results by subscribing. Most calls wrap the result in
 * BaseEntity<Any> and leave typed parsing to the caller. Uploads yield typed entities such as
 * UpFileEntity, IdCardInfoEntity and CompanyLicenceInfoEntity, and two queries yield typed lists.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.mvp.IModel
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.CompanyLicenceInfoEntity
import velsalix.com.hrssipad.model.entity.IdCardInfoEntity
import velsalix.com.hrssipad.model.entity.MotionTypeEntity
import velsalix.com.hrssipad.model.entity.ShippingToolSelectEntity
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.params.MedicalCodeListParams
import velsalix.com.hrssipad.model.params.MultiTypeSubListParams
import velsalix.com.hrssipad.model.params.OfflineManageFindParams

interface MzWebModel2 : IModel {
    /**
     * All five identifiers are nullable Strings, so implementations must accept null for any of
     * them.
     */
    fun submitInfo( flowStatus: String?,  fromBusinessKey: String?, formType: String?,  sequence: String?,  id: String?): Observable<BaseEntity<Any>>

    fun queryDetail(id: String?): Observable<BaseEntity<Any>>

    fun queryList(id: String?): Observable<ArrayList<Any>>

    /**
     * Takes the same arguments as uploadFile, but yields a generic BaseEntity instead of an
     * UpFileEntity.
     */
    fun uploadFileWithParams(file: File?, params: LinkedTreeMap<String, Any>?): Observable<BaseEntity<Any>>

    fun uploadImage(file: File?): Observable<UpFileEntity>

    fun uploadFile(file: File?, params: LinkedTreeMap<String, Any>?): Observable<UpFileEntity>

    fun confirmOrder(id: String?): Observable<BaseEntity<Any>>

    /**
     * formType is an Int here, while submitInfo takes it as a nullable String.
     */
    fun queryPage(key: String, formType: Int): Observable<BaseEntity<Any>>

    fun checkCode(id: String?,  code: String?): Observable<BaseEntity<Any>>

    fun updateStatus(id: String?,  status: String?): Observable<BaseEntity<Any>>

    fun cancelOrder(id: String?): Observable<BaseEntity<Any>>

    fun syncWasteInput(list: ArrayList<SyncWasteInput>?): Observable<BaseEntity<Any>>

    fun uploadIdCard(file: File?, params: LinkedTreeMap<String, Any>?): Observable<IdCardInfoEntity>

    fun uploadLicence(file: File?, params: LinkedTreeMap<String, Any>?): Observable<CompanyLicenceInfoEntity>

    fun syncWasteInStorage(list: ArrayList<SyncWasteInStorage>?): Observable<BaseEntity<Any>>

    /**
     * The result type matches the input of ShipToolSelectCacheSaver, so that saver can be attached
     * to this stream.
     */
    fun queryShippingTools(id: String): Observable<BaseEntity<MutableList<ShippingToolSelectEntity>>>

    /**
     * The result type matches the input of LargerTypesCacheSaver, so that saver can be attached to
     * this stream.
     */
    fun queryMotionTypes(id: String): Observable<BaseEntity<MutableList<MotionTypeEntity>>>

    /**
     * params is a plain map, unlike the typed parameter classes used by queryMedicalCodes,
     * querySubList and findOfflineManage.
     */
    fun fetchOfflineInspectData(params: Map<String, Any>): Observable<BaseEntity<OfflineInspectDataEntity>>

    fun queryMedicalCodes(params: MedicalCodeListParams): Observable<BaseEntity<Any>>
    fun getCurrentUser(): Observable<BaseEntity<Any>>
    fun querySubList(params: MultiTypeSubListParams?): Observable<BaseEntity<Any>>
    fun submitOfflineData(params: Map<String, Any>): Observable<BaseEntity<Any>>
    fun findOfflineManage(params: OfflineManageFindParams?): Observable<BaseEntity<Any>>

    // used by the presenter (logout, waste record photos, work-order caching, offline reference data)
    fun logout(): Observable<BaseEntity<Any>>
    /**
     * Unlike uploadImage and uploadFile, the file parameter is non-null here.
     */
    fun uploadWasteFile(file: File): Observable<UpFileEntity>
    /**
     * isClose is passed as a String rather than a Boolean, so implementations receive it as text.
     */
    fun cacheWorkOrder(equipmentWorkOrderId: String, isClose: String): Observable<BaseEntity<Any>>
    fun queryAuthorizeUserList(organizationId: String): Observable<BaseEntity<Any>>
    fun queryAuthorizeUser(organizationId: String, wasteType: String): Observable<BaseEntity<Any>>
    fun queryHardwareConfig(organizationId: String): Observable<BaseEntity<Any>>
    fun queryProcessConfig(organizationId: String): Observable<BaseEntity<Any>>
    /**
     * lockedOffline is an Int flag, and both arguments are non-null, as in the other methods of
     * this group.
     */
    fun updateUpkeepOrderStatus(orderId: String, lockedOffline: Int): Observable<BaseEntity<Any>>
}

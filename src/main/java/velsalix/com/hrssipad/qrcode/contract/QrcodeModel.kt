/*
 * Model contract for the QR code screen: loadOrgs emits OrgEntity values, and loadQrcode fetches a
 * QrcodeEntity for an orgId and content pair.
 */
package velsalix.com.hrssipad.qrcode.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.QrcodeEntity

interface QrcodeModel:IModel{
    fun loadOrgs(): Observable<OrgEntity>
    fun loadQrcode(orgId:String,content:String): Observable<QrcodeEntity>
}

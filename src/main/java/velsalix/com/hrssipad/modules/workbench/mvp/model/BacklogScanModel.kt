/*
 * Supplies data to the QR-code screen: loadOrgs and loadQrcode each obtain the CommonApi2 service
 * through a_4 and return its observable as is, leaving threading, subscription and error handling
 * to the caller.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.qrcode.contract.QrcodeModel
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.QrcodeEntity

class BacklogScanModel(repositoryManager: m) : BaseModel(repositoryManager), QrcodeModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun loadOrgs(): Observable<OrgEntity> {
        return a_4.a(CommonApi2::class.java).preQrcode
    }

    /**
     * qrcodeStr and organizationId are forwarded unchanged, so any encoding of the scanned text
     * must already be done by the caller.
     */
    override fun loadQrcode(qrcodeStr: String, organizationId: String): Observable<QrcodeEntity> {
        return a_4.a(CommonApi2::class.java).getQrcodeInfo(qrcodeStr, organizationId)
    }
}

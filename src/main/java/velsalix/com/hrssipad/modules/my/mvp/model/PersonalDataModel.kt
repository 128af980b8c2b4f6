/*
 * Groups personal-data requests behind AddressModel: saving a customer, deleting a remote file,
 * building and unit lookups, a head-image update and an avatar upload. Each returns an Observable
 * from CustomerService, UploadApi or CommonApi2 for the caller to subscribe. Only uploadAvatar
 * does local work: it resets the shared "upload" domain and builds a multipart body before the
 * call.
 */
package velsalix.com.hrssipad.modules.my.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.api.CustomerService
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.di.contract.AddressModel
import velsalix.com.hrssipad.model.entity.AddressEntity
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.params.CustomerParams

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalDataModel @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), AddressModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * 添加顾客
     */
    override fun saveCustomer(data: CustomerParams): Observable<BaseEntity<Any>> {
        // Sends the CustomerParams to CustomerService.saveCustomer as given.
        return a_4
                .a(CustomerService::class.java)
                .saveCustomer(data)
    }

    /**
     * 删除文件
     */
    override fun deleteAddress(remoteFileName: String): Observable<BaseEntity<Any>> {
        // Deletes the remote file named remoteFileName through UploadApi.
        return a_4
                .a(UploadApi::class.java)
                .deleteFile(remoteFileName)
    }

    /**
     * 获取地址详情 (网络请求方法)
     */
    override fun getAddressDetail(organizationId: String): Observable<AddressEntity> {
        // Looks up storied-building data by organization id.
        return a_4
                .a(CommonApi2::class.java)
                .queryStoriedBuildingByOrgId(organizationId)
    }

    /**
     * 获取用户地址列表 (网络请求方法)
     */
    override fun getAddressList(id: String): Observable<AddressEntity> {
        // Looks up unit and floor data for the given id.
        return a_4
                .a(CommonApi2::class.java)
                .queryUnitAndFloorById(id)
    }

    /**
     * 提交用户数据 (网络请求方法)
     */
    override fun setDefaultAddress(data: String, userId: String): Observable<BaseEntity<Any>> {
        // Sends data and userId, in that order, to updateUserHeadImg.
        return a_4
                .a(CommonApi2::class.java)
                .updateUserHeadImg(data, userId)
    }

    /**
     * 获取地址详情 (网络请求方法)
     */
    override fun getAddressById(id:String): Observable<AddressEntity> {
        // Looks up storied-building info by its own id.
        return a_4
                .a(CommonApi2::class.java)
                .queryStoriedBuildingInfo(id)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 上传图片 (网络请求方法)
     */
    override fun uploadAvatar(file: File?): Observable<UpFileEntity> {
        // The "upload" domain is reset to the java_ip server before building, and this also applies to
        // later requests on that domain.
        RetrofitUrlManager.getInstance().putDomain("upload", velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://ftp.upload.example/"))
        val builder : MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("image/*"),file))
        // Every avatar goes to the fixed remote directory data/uac.
        builder.addFormDataPart("remoteDirectory", "data/uac")
        val body:MultipartBody = builder.build()
        return a_4
                .a(UploadApi::class.java)
                .uploadImage(body)
    }
}

/*
 * Retrofit calls for uploading raw RequestBody payloads, deleting a remote file by name, fetching
 * the newest app version for a type code, and sending images for OCR. Three methods share one
 * fixed upload path and parse UpFileEntity. Two others take their whole target through @Url.
 */
package velsalix.com.hrssipad.api

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.CompanyLicenceInfoEntity
import velsalix.com.hrssipad.model.entity.IdCardInfoEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface UploadApi {


    @Headers("Domain-Name: upload")
    @POST("gateway/zuul/ftp/api/fileOperator/uploadFile")
    fun uploadFile(@Body body: RequestBody): Observable<UpFileEntity>

    /**
     * Same header, path, body and result type as uploadFile(body), as is uploadImage below, so all
     * three send the same request.
     */
    @Headers("Domain-Name: upload")
    @POST("gateway/zuul/ftp/api/fileOperator/uploadFile")
    fun upload(@Body body: RequestBody): Observable<UpFileEntity>

    @Headers("Domain-Name: upload")
    @POST("gateway/zuul/ftp/api/fileOperator/uploadFile")
    fun uploadImage(@Body body: RequestBody): Observable<UpFileEntity>

    @Headers("Domain-Name: upload")
    @POST
    fun uploadFile(@Url minioUrl: String, @Body body: RequestBody): Observable<BaseEntity<Any>>

    @Headers("Domain-Name: upload")
    @POST
    fun uploadFileWithParams(@Url minioUrl: String, @Body body: RequestBody): Observable<BaseEntity<Any>>


    /**
     * 通过版本类型查询最新版本
     */
    @GET("gateway/uac/api/appVersion/getNewVersion")
    fun checkUpdate(@Query("appTypeCode") appTypeCode:String): Observable<UpdateEntity>

    /**
     * OCR识别营业执照
     */
    @POST("gateway/mzai/api/ocr/getCompanyLicenceInfo")
    @Headers("Domain-Name: upload","Accept: application/json, text/plain, */*","Accept-Encoding:*")
    fun uploadLicence(@Body body: RequestBody): Observable<CompanyLicenceInfoEntity>

    /**
     * The image travels in the body and idCardSide is appended as a query parameter; the result
     * parses into IdCardInfoEntity.
     */
    @POST("gateway/mzai/api/ocr/getIdCardInfo")
    @Headers("Domain-Name: upload","Accept: application/json, text/plain, */*","Accept-Encoding:*")
    fun uploadIdCard(@Body body: RequestBody, @Query("idCardSide") idCardSide: String): Observable<IdCardInfoEntity>


    /**
     * Deletion is a GET carrying remoteFileName as a query parameter, which Retrofit URL-encodes.
     */
    @GET("gateway/zuul/ftp/api/fileOperator/deleteFileByRemoteFileName")
    fun deleteFile(@Query("remoteFileName") remoteFileName: String) : Observable<BaseEntity<Any>>

}

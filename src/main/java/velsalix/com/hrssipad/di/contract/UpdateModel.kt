/*
 * Declares version checks, logout, file upload with LinkedTreeMap parameters and sending a
 * verification code to a phone. Every call except getVersionName returns an Observable;
 * getVersionName returns its String directly.
 */
package velsalix.com.hrssipad.di.contract

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity

interface UpdateModel : IModel {
  fun checkUpdate(version:String): Observable<UpdateEntity>
  fun logout(): Observable<BaseEntity<Any>>
  fun getVersionName(): String
  fun uploadFile(file: File?, param: LinkedTreeMap<*, *>?): Observable<BaseEntity<Any>>
  fun sendVerifyCode(phone:String):Observable<BaseEntity<Any>>
}

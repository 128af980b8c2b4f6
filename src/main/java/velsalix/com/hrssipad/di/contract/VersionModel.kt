/*
 * Declares a version check and a logout, both as Observables, plus getVersionCode, which returns
 * its String directly.
 */
package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity

interface VersionModel: IModel {
  fun checkVersion(version:String): Observable<UpdateEntity>
  fun  logoutVersion(): Observable<BaseEntity<Any>>
  fun  getVersionCode(): String
}

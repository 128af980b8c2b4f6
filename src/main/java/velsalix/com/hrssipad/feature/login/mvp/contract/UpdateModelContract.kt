/*
 * Declares a single update check for a version string, returned as an Observable.
 */
package velsalix.com.hrssipad.feature.login.mvp.contract

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.UpdateEntity

interface UpdateModelContract : com.jess.arms.mvp.a {
    fun checkUpdate(versionNum: String): Observable<UpdateEntity>
}

/*
 * Reads a user's cached rows for a page code through DbUtil. Each row's data is passed with
 * BacklogEntity's class to d_2.a, and the results are collected into an injected list that is
 * reused between calls.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.util.d_2
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.utils.DbUtil
import velsalix.com.hrssipad.model.entity.BacklogEntity
import javax.inject.Inject

class NewOfflineCacheModel @Inject constructor(repositoryManager: m) :
    BaseModel(repositoryManager), OfflineCacheDataSource {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var offlineList: ArrayList<BacklogEntity>

    @Inject
    lateinit var application: Application


    override fun queryOfflineList(userId: String, pageCode: String): List<BacklogEntity> {
        // Clearing reuses the same list object, so the next call empties and refills any list
        // returned earlier; callers must copy it to keep old results.
        offlineList.clear()
        val data = DbUtil.getInstance(application).queryServices(userId, pageCode, "", "")
        data.map {
            offlineList.add(d_2.a(it.data, BacklogEntity::class.java))
        }
        return offlineList
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}

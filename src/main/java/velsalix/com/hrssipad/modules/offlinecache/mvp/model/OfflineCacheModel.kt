/*
 * Loads every cached backlog row for a user and page code from the local database and turns each
 * row's JSON into a BacklogEntity.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import com.jess.arms.utils.Convert
import com.mz.offlinecache.utils.DbUtil
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogModel
import java.util.ArrayList
import javax.inject.Inject

class OfflineCacheModel @Inject constructor(repositoryManager: m) : BaseModel(repositoryManager), BacklogModel {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var mOfflineList: ArrayList<BacklogEntity>

    @Inject
    lateinit var mApplication: Application

    override fun queryBacklogs(userId: String, pageCode: String): MutableList<BacklogEntity> {
        // The injected list is cleared and then returned itself, so each call replaces the
        // previous result and all callers share one instance.
        mOfflineList.clear()
        val data = DbUtil.getInstance(mApplication).queryServices(userId, pageCode, "", "")
        for (service in data) {
            // Makes one entity per row, in the order the query returns the rows.
            val entity = Convert.fromJson(service.data, BacklogEntity::class.java)
            mOfflineList.add(entity)
        }
        return mOfflineList
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

/*
 * Model for the completed-records list: it holds an injected Gson and Application and makes no
 * calls of its own, since onDestroy only delegates to BaseModel.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

class CompletedListModel @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), CompletedListModelContract {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }


}

/*
 * Declares no members of its own, so all its behaviour comes from BaseModel and the SyncModel
 * contract.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.SyncModel

class GdOrderTrackModel @Inject constructor(repositoryManager: m) : BaseModel(repositoryManager), SyncModel

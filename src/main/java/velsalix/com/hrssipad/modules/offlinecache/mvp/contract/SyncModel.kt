/*
 * Marker model contract that adds no members beyond IModel.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel

interface SyncModel : IModel

/*
 * Marker view contract that adds no members beyond IView.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView

interface OfflineView : IView

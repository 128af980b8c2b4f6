package velsalix.com.hrssipad.di.picedit.contract

import com.jess.arms.mvp.IView

/**
 * 图片
 */
interface PicEditView : IView

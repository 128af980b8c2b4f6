package velsalix.com.hrssipad.di.picedit.contract

import com.jess.arms.mvp.IModel

/**
 * 图片
 */
interface PicEditModelContract : IModel

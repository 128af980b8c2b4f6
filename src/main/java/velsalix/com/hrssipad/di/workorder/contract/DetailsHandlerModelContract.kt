package velsalix.com.hrssipad.di.workorder.contract

import com.jess.arms.mvp.IModel

/**
 * 处理
 */
interface DetailsHandlerModelContract: IModel {

}

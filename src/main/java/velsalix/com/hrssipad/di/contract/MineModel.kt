/*
 * Marker model contract that adds nothing to IModel.
 */
package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IModel

interface MineModel: IModel

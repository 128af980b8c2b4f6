/*
 * Marker view interface for the order handling screen, adding nothing beyond IView.
 */
package velsalix.com.hrssipad.di.workorder.contract

import com.jess.arms.mvp.IView

interface DetailsHandlerView: IView {
}

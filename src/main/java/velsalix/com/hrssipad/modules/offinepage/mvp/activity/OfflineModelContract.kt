/*
 * Marker contract for the offline model, adding nothing to IModel.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity

import com.jess.arms.mvp.IModel

interface OfflineModelContract : IModel {

}

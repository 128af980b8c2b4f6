/*
 * Provides the view given to the constructor, GdDeviceItemModel bound as CacheModel, and a
 * CheckBoxDialog.
 */
package velsalix.com.hrssipad.di.dialog.provider

import com.jess.arms.widget.CheckBoxDialog
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.CacheModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdDeviceItemModel

@Module
class GdDeviceItemModule(
        private val view: DialogView) {
    @Provides
    fun provideModel(model: GdDeviceItemModel): CacheModel {
        return model
    }

    @Provides
    fun view(): DialogView {
        return view
    }

    /**
     * Takes the view from the view() binding, which is the same object as the field; getDialog()
     * must be non-null or !! throws.
     */
    @Provides
    fun provideCheckBoxDialog(view: DialogView): CheckBoxDialog {
        return CheckBoxDialog(view.getDialog()!!)
    }
}

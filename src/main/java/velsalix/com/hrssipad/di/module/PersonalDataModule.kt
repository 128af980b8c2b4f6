/*
 * Supplies an AvatarView screen with its view, the PersonalDataModel typed as AddressModel, an
 * image-selector configuration and three address lists. Each list provider returns a fresh empty
 * ArrayList on every call, so the lists never share storage.
 */
package velsalix.com.hrssipad.di.module

import android.graphics.Color
import com.yuyh.library.imgsel.config.ISListConfig
import velsalix.com.hrssipad.di.contract.AddressModel
import velsalix.com.hrssipad.di.contract.AvatarView
import velsalix.com.hrssipad.model.entity.AddressEntity
import velsalix.com.hrssipad.modules.my.mvp.model.PersonalDataModel

class PersonalDataModule(val view: AvatarView) {


    fun providePersonalDataModel(model: PersonalDataModel):AddressModel = model

    fun provideImageConfig(): ISListConfig {
        // Colours here are ARGB ints parsed from a hex string, whereas CommonModule passes colour
        // resource ids to the same builder methods.
        return ISListConfig.Builder()
            .a(false)
            .c(true)
            .cropSize(1,1,400, 400)
            .b(Color.parseColor("#008c83"))
            .c(Color.parseColor("#008c83"))
            .b(false)
            .build()
    }

    fun provideView(): AvatarView = view

    fun provideAddressEntities(): ArrayList<AddressEntity>{
        return ArrayList()
    }

    fun provideAddressList(): ArrayList<AddressEntity>{
        return ArrayList()
    }

    fun provideCachedAddresses(): ArrayList<AddressEntity>{
        return ArrayList()
    }

}

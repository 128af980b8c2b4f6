/*
 * Builds what a MyFragmentView screen needs: two CommonDialog prompts on the view's host activity,
 * an image-selector configuration, the view itself, and the MyModel typed as UpdateModel. Both
 * dialog providers dereference getHostActivity() with !!, so they must be called only when it
 * returns non-null, or a NullPointerException is thrown. Each call creates a new dialog or config
 * object.
 */
package velsalix.com.hrssipad.di.module

import android.os.Build
import com.jess.arms.widget.CommonDialog
import com.yuyh.library.imgsel.config.ISListConfig
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.contract.MyFragmentView
import velsalix.com.hrssipad.di.contract.UpdateModel
import velsalix.com.hrssipad.modules.my.mvp.model.MyModel

class CommonModule(val view: MyFragmentView){


    /**
     * Uses the view passed as a parameter, not the constructor's view, so the two may differ.
     */
    fun provideNetworkErrorDialog(view: MyFragmentView): CommonDialog{
        return CommonDialog(view.getHostActivity()!!)
            .setMessage("由于你当前网络环境不良，请到网络好的环境下清理缓存并跳到登录界面")
            .setPositiveButton("强制处理")
            .setNegativeButton("暂不处理")
    }

    fun provideView(): MyFragmentView = view

    fun provideLogoutDialog(view: MyFragmentView): CommonDialog{
        // Unlike the network-error dialog, this one sets only a title and message and no button
        // labels.
        return CommonDialog(view.getHostActivity()!!)
            .apply {
                setTitle("提示").setMessage("清除缓存，需要重新登录，是否继续？")
            }
    }

    fun provideImageConfig(): ISListConfig{
        // 两个分支构建的配置相同
        return if (Build.VERSION.SDK_INT <=33){
            ISListConfig.Builder()
                .a(false)
                .c(false)
                .cropSize(1,1,400,400)
                .b(R.color.red_color)
                .c(R.color.red_color)
                .b(false).build()
        }else{
            ISListConfig.Builder()
                .a(false)
                .c(false)
                .cropSize(1,1,400,400)
                .b(R.color.red_color)
                .c(R.color.red_color)
                .b(false)
                .build()
        }
    }

    fun provideModel(model: MyModel): UpdateModel{
        return model
    }
}

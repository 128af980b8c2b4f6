/*
 * Dagger module built around the screen's view: it hands that view out as WorkReadViewContract and
 * binds WorkReadModel as WorkReadModelContract, each once per activity scope.
 */
package velsalix.com.hrssipad.modules.workread

import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
//构建WorkReadModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
class WorkReadModule(private val view: WorkReadViewContract) {

    @ActivityScope
    @Provides
    fun provideWorkReadModuleView(): WorkReadViewContract {
        return view
    }


    @ActivityScope
    @Provides
    fun provideWorkReadModuleModel(model: WorkReadModel): WorkReadModelContract {
        return model
    }


}

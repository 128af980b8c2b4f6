/*
 * Declares an inject method for MainActivity, its only member.
 */
package velsalix.com.hrssipad.di.main

import velsalix.com.hrssipad.modules.main.mvp.MainActivity

interface MainComponent {


    fun inject(activity: MainActivity)

}

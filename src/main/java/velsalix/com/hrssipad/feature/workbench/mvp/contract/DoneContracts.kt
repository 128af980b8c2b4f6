/*
 * Empty marker contracts for the done list; neither adds members.
 */
package velsalix.com.hrssipad.feature.workbench.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 已办 */
interface DoneModelContract : IModel

interface DoneViewContract : IView

package velsalix.com.hrssipad.modules.beta.mvp.contract

/** The beta screen's contract: the view BetaAct is. */
interface BetaContract {
    interface View : com.jess.arms.mvp.d_2
}

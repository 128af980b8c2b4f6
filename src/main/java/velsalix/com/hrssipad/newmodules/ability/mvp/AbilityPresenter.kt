/*
 * Finds the user's service entries for the view. loadAuthorities reads the stored user authority
 * tree from SpUtils and walks it recursively. It looks for the entry whose authCode equals
 * NEW_CATALOGUE's permission code and takes that entry's children as the list to show.
 * authorityList is shared across all recursion levels and is handed to the view's showAuthorities.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp

import android.app.Application

import com.jess.arms.b.e.o
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import velsalix.com.hrssipad.enums.AuthorityType
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import velsalix.com.hrssipad.utils.SpUtils

import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 功能描述：应用服务Prsenter
 */
class AbilityPresenter @Inject
constructor(model: IAbilityModel, rootView: IAbilityView)
    : BasePresenter<IAbilityModel, IAbilityView>(model, rootView) {
    @Inject
    lateinit var rxErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2
    @Inject
    lateinit var appManager: h_2
    @Inject
    lateinit var fileManager: o
    @Inject
    lateinit var rxPermissions: RxPermissions
    // Starts empty, so the view gets an empty list when no entry matches; each match replaces it,
    // so a later match wins over an earlier one.
    private var authorityList: ArrayList<UserAuthorityEntity> = ArrayList();

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * 获取用户授权
     */
    fun loadAuthorities() {
        val instance = SpUtils.getInstance()
        // A null result list skips the search and the view call entirely.
        findCatalogueAuthorities(instance.userAuthority.result)
    }

    /**
     * 递归获取授权
     */
    private fun findCatalogueAuthorities(list: List<UserAuthorityEntity>?) {
        if (list != null) {
            for (i in list.indices) {
                // Example: for [A{children=[C{code=NEW_CATALOGUE, children=[x,y]}]}], A does not
                // match, so the search recurses into A's children, finds C and sets authorityList
                // to [x,y]; a matched entry is not searched further.
                if (list[i].authCode == AuthorityType.NEW_CATALOGUE.perimssionCode) {
                    val childAuthorityList = list[i].childAuthorityList
                    // A matched entry with null children yields an empty list.
                    authorityList = (childAuthorityList ?: ArrayList<UserAuthorityEntity>()) as ArrayList<UserAuthorityEntity>
                } else {
                    findCatalogueAuthorities(list[i].childAuthorityList)
                }
            }
            mRootView.showAuthorities(authorityList)
        }
    }
}

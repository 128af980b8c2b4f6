/*
 * Fills each UserAuthorityEntity row with a title, an icon and a subtitle. convert sets the title
 * from authName, then hands the same holder and entity to bindAuthority. bindAuthority matches
 * authCode against AuthorityType permission codes to pick the icon and the subtitle. Icons come
 * from ResourceUtils.getResourceByReflect, which is given a resource name and a fallback mipmap
 * id. Codes that match no case get the default icon and an empty subtitle.
 */
package velsalix.com.hrssipad.ability.adapter

import android.content.Context
import com.jess.arms.util.b
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.CommonAdapter
import java.util.ArrayList
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.enums.AuthorityType
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import velsalix.com.hrssipad.utils.ResourceUtils

class AbilityAuthorityAdapter : CommonAdapter<UserAuthorityEntity> {


    constructor(context: Context, layoutId: Int, datas: ArrayList<UserAuthorityEntity>) : super(context, layoutId, datas)

    /**
     * Every call on holder is a safe call, so a null holder binds nothing.
     */
    override fun convert(holder: BaseViewHolder?, entity: UserAuthorityEntity?, position: Int) {

        holder?.setText(R.id.tv_title,entity?.authName)
        bindAuthority(holder,entity)
    }

    private fun bindAuthority(holder: BaseViewHolder?, entity: UserAuthorityEntity?){
        // The default icon is set before matching, and every branch (else included) sets the icon
        // again.
        holder?.setImageResource(R.id.iv_layout,
                ResourceUtils.getResourceByReflect("ability_default_icon", R.mipmap.ability_default_icon))

        val menuCode = entity?.authCode
        // The subtitle starts empty, so an unmatched code leaves tv_content blank.
        var authContent = ""
        // Matching is by equality in branch order, so the first permission code equal to authCode
        // wins.
        when(menuCode){
            AuthorityType.HIDDENDANGERTROUBLESHOOTING.perimssionCode->{
                //隐患排查处置
                holder?.setImageResource(R.id.iv_layout,
                        ResourceUtils.getResourceByReflect("hidden_dange_icon", R.mipmap.hidden_dange_icon))
                authContent = b.a(R.string.newcreate_hidden_dange)
            }
            AuthorityType.COMWORKORDER.perimssionCode->{
                //工单
                holder?.setImageResource(R.id.iv_layout,
                        ResourceUtils.getResourceByReflect("work_order_icon", R.mipmap.work_order_icon))
                authContent = b.a(R.string.launch_work_order)
            }
            AuthorityType.COLLECTMEDICALWASTE.perimssionCode->{
                //集中式医废收集
                holder?.setImageResource(R.id.iv_layout,
                        ResourceUtils.getResourceByReflect("collect_medical_icon", R.mipmap.collect_medical_icon))
                authContent = b.a(R.string.medical_code)
            }
            AuthorityType.MEDICALAUXILIARYTRANSPORTATION.perimssionCode->{
                //医废辅助转运
                holder?.setImageResource(R.id.iv_layout,
                        ResourceUtils.getResourceByReflect("medical_ship_icon", R.mipmap.medical_ship_icon))
                authContent = b.a(R.string.newcreate_medical_ship)

            }

           // This mode uses the same icon and subtitle as the plain auxiliary transport case
           // above.
           AuthorityType.MEDICALAUXILIARYTRANSPORTATION_NEW.perimssionCode->{
               //医废辅助转运》流程模式
                holder?.setImageResource(R.id.iv_layout,
                        ResourceUtils.getResourceByReflect("medical_ship_icon", R.mipmap.medical_ship_icon))
                authContent = b.a(R.string.newcreate_medical_ship)
            }
            else->{
                holder?.setImageResource(R.id.iv_layout,
                        ResourceUtils.getResourceByReflect("ability_default_icon", R.mipmap.ability_default_icon))
            }
        }
        // The subtitle is written on every bind, so a recycled row never keeps text from an
        // earlier entity.
        holder?.setText(R.id.tv_content,authContent)

    }
}

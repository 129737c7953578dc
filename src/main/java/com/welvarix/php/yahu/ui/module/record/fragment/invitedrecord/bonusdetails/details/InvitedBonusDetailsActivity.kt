/*
 * Activity for the bonus-detail route; getRouterPath names the fragment route that supplies its
 * content.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/invite/friend/bonusDetail")
class InvitedBonusDetailsActivity : Hilt_InvitedBonusDetailsActivity<ViewBinding>() {


    override fun getRouterPath(): String {
        return "/invite/friend/bonusDetail;Fragment"
    }

}

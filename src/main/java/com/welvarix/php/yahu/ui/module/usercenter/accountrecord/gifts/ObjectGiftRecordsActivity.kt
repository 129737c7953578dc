/*
 * Registers this screen under an ARouter route, and its router path is that same route followed by
 * ";Fragment".
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/records/objectGiftList")
class ObjectGiftRecordsActivity :
    Hilt_ObjectGiftRecordsActivity<ViewBinding>() {

    override fun getRouterPath(): String = "/records/objectGiftList;Fragment"

}

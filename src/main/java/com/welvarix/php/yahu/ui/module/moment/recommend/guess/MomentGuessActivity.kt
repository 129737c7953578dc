/*
 * Routed screen that receives a MomentHomeListBean under the "commonValue" key and hosts a
 * fragment built by routing to the matching fragment path, passing the same bean on under the same
 * key.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeListBean
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/moment/recommendGuess")
class MomentGuessActivity : Hilt_MomentGuessActivity<ViewBinding>() {

    /**
     * Read from the "commonValue" extra and forwarded unchanged to the hosted fragment.
     */
    @Autowired(name = "commonValue")
    @JvmField
    var homeListBean: MomentHomeListBean? = null

    override fun createDefaultFragment(): BaseFragment<*, *> {
        return buildPostcard("/moment/recommendGuess;Fragment")
            .withSerializable("commonValue", homeListBean)
            .navigation() as BaseFragment<*, *>
    }
}

/*
 * Sponsor-more activity routed at /sponsor/more; its router path appends a Fragment suffix.
 */
package com.welvarix.php.yahu.ui.module.sponsor.more;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/sponsor/more")
public class SponsorMoreActivity extends Hilt_SponsorMoreActivity {

    @Override
    public String getRouterPath() {
        return "/sponsor/more;Fragment";
    }
}

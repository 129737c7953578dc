/*
 * Maps the self-help SMS phone verification screen to an ARouter path and reports a router path
 * that adds a Fragment suffix to it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 自助体验待客短信手机校验验证码
 */
@Route(path = "/preferential/experience/smsVerify")
public class SelfHelpExperienceSmsActivity extends Hilt_SelfHelpExperienceSmsActivity {
  /**
   * Returns the Route path followed by ";Fragment", so the two strings must change together.
   */
  @Override
  public String getRouterPath() {
    return "/preferential/experience/smsVerify;Fragment";
  }
}

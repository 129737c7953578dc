package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.fragment.app.Fragment

/**
 * Supplies the given [Fragment] itself as the owner of a fragment scoped
 * [ViewModel][androidx.lifecycle.ViewModel].
 */
public class RmbViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
  /**
   * Always returns the same instance passed at construction.
   */
  override fun invoke(): Fragment = fragment
}

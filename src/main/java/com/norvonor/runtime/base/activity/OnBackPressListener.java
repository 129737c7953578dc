package com.norvonor.runtime.base.activity;

/**
 * 由 Fragment 实现，onBackPressed() 返回 true 表示已处理 back 事件
 */
public interface OnBackPressListener {
  /**
   * Returning false lets BackHandlerHelper try the next fragment.
   */
  boolean onBackPressed();
}

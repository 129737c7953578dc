/*
 * Hilt component contract that injects dependencies into a SlotPlatManageFragment instance.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage;

/**
 * SlotPlatManageFragment hilt 生成注入代码
 */
public interface SlotPlatManageFragment_GeneratedInjector {
  void injectFragment(
      SlotPlatManageFragment slotPlatManageFragment);
}

/*
 * Assigns the injected QYApp to an AppApplication's qyApp field.
 */
package com.welvarix.php.yahu;

import com.norvonor.runtime.QYApp;

public final class AppApplication_MembersInjector {
  public static void injectQyApp(AppApplication instance, QYApp qyApp) {
    instance.qyApp = qyApp;
  }
}

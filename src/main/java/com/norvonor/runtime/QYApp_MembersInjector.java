/*
 * Assigns the given App to the instance's app field.
 */
package com.norvonor.runtime;

import com.welvarix.sport.sdk.core.App;

public final class QYApp_MembersInjector {
  public static void injectApp(QYApp instance, App app) {
    instance.app = app;
  }
}

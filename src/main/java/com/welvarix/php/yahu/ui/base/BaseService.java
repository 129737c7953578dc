package com.welvarix.php.yahu.ui.base;

import android.app.Service;

/**
 * Base of the app's own services (the red packet rain services).
 */
public abstract class BaseService extends Service {
}

/*
 * Lifecycle-observer contract for presenters, typed by the BaseView they drive.
 */
package com.welvarix.php.yahu.ui.base

import androidx.lifecycle.DefaultLifecycleObserver

interface Presenter<in V:BaseView> : DefaultLifecycleObserver

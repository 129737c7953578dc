package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast;

/**
 * Holds the same view model class name in a static, non-final string field.
 */
public final class FageBroadcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
	public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastViewModel";
}

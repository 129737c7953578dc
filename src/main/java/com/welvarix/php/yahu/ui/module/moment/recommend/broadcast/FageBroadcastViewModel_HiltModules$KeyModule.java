package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast;

/**
 * enabled always returns true; the class holds no state.
 */
public final class FageBroadcastViewModel_HiltModules$KeyModule {
	public static boolean enabled(){
		return true;
	}
}

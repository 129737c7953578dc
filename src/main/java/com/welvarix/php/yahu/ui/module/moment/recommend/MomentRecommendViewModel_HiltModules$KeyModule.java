package com.welvarix.php.yahu.ui.module.moment.recommend;

/**
 * enabled always returns true and takes no input.
 */
public final class MomentRecommendViewModel_HiltModules$KeyModule {
	public static boolean enabled(){
		return true;
	}
}

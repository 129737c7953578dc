package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat;

/**
 * The object returned by generatedComponent() is cast to this type inside inject.
 */
public interface PlatSelectDialog_GeneratedInjector {
	void injectPlatSelectDialog(PlatSelectDialog p0);
}

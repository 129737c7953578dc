package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer;

/**
 * Must match the view model's class name; renaming that class means updating both key holders.
 */
public final class IndoorTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Fully qualified class name used as the lazy map key for the view model.
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferViewModel";
}

package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus;

// Class name used as the lazy map key for the view model binding.
public final class BirthdayBonusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Keep equal to the view model's qualified name if that class moves.
     */
    public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusViewModel";
}

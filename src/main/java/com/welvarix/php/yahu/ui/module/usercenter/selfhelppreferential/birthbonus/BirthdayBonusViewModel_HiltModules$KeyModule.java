package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus;

// Marks BirthdayBonusViewModel as present in the Hilt view model key set.
public final class BirthdayBonusViewModel_HiltModules$KeyModule {
    /**
     * Always returns true; the value carries no condition of its own.
     */
    public static boolean provide() {
        return true;
    }
}

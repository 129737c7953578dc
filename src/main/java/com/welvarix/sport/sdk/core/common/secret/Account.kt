/*
 * Compile-time string constants that group built-in login account names with their passwords, plus
 * one key name; const values are inlined into callers at compile time, so any caller must be
 * recompiled to pick up a changed value.
 */
package com.welvarix.sport.sdk.core.common.secret

object Account {

    // --------------------------- App内置账号 ---------------------------
    const val KEY_APP_PLATFORM_LOGIN_USER: String = "key_app_platform_login_user"
    const val QY_ACC = "sample_user_01"
    const val QY_PWD = "PASSWORD_PLACEHOLDER_1"
    const val QY_IM_ACC = "sample_user_02"
    const val QY_IM_PWD = "PASSWORD_PLACEHOLDER_2"

    const val TQ_ACC = "sample_user_03"
    const val TQ_PWD = "PASSWORD_PLACEHOLDER_3"

    const val TQ_NEMO_ACC = "sample_user_04"
    const val TQ_NEMO_PWD = "PASSWORD_PLACEHOLDER_1"
    const val TQ_NEMO_ACC_2 = "sample_user_05"
    const val TQ_NEMO_PWD_2 = "PASSWORD_PLACEHOLDER_4"

    const val ALL_APP_ACC_1 = "sample_user_06"
    const val ALL_APP_PWD_1 = "PASSWORD_PLACEHOLDER_5"
    const val ALL_APP_ACC_2 = "sample_user_07"

    const val AE_TEST_ACC_1 = "sample_user_08"
    const val AE_TEST_PWD_1 = "PASSWORD_PLACEHOLDER_6"
    const val AE_NEMO_ACC = "sample_user_09"
    const val AE_NEMO_PWD = "PASSWORD_PLACEHOLDER_7"
    const val AE_NEMO_ACC_2 = "sample_user_10"
    const val AE_NEMO_PWD_2 = "PASSWORD_PLACEHOLDER_7"

    const val UED_APP_ACC_TAIKEN = "sample_user_11"
    const val UED_APP_PWD_TAIKEN = "PASSWORD_PLACEHOLDER_8"

    const val UED_APP_ACC_TAIKEN2 = "sample_user_12"
    const val UED_APP_PWD2 = "PASSWORD_PLACEHOLDER_4"
    /**
     * UED_APP_ACC repeats TQ_NEMO_ACC_2 and UED_APP_PWD repeats TQ_NEMO_PWD_2; they are separate
     * constants, so editing one pair leaves the other unchanged.
     */
    const val UED_APP_ACC = "sample_user_05"
    const val UED_APP_PWD = "PASSWORD_PLACEHOLDER_4"
    const val UED_APP_ACC2 = "sample_user_10"

    const val JXF_APP_ACC = "sample_user_13"
    const val JXF_APP_PWD = "PASSWORD_PLACEHOLDER_3"
}

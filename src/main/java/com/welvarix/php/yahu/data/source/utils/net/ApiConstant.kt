package com.welvarix.php.yahu.data.source.utils.net

/**
 * Build-time API settings. The built-in API addresses are encrypted constants that this tree does
 * not carry, so they are empty and ApiUtils falls back to "" for them; the API domain then comes
 * from the settings (the domain lists stored through KeyValueUtils). This build is the production
 * environment.
 */
object ApiConstant {
    const val CONFIGURED_API = ""
    const val LOCAL_API = ""

    const val isDevEnv = false
    const val isTestEnv = false
    const val isPrelineEnv = false
}

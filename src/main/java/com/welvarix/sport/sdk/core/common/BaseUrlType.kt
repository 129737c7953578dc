package com.welvarix.sport.sdk.core.common

/**
 * The base URLs the SDK talks to. [key] names the URL in the in-memory cache; [platformIdentifier]
 * is the platform under which AppDataSource persists it. The defaults are placeholders: the host
 * app and the platform auth responses set the real ones.
 */
enum class BaseUrlType(
    val key: String,
    val platformIdentifier: PlatformIdentifier,
    private val defaultUrl: String
) {
    PRODUCT("product", PlatformIdentifier.APP, "https://api.sport-test.example/"),
    PHP("php", PlatformIdentifier.NONE, "https://api.sport-test.example/"),
    OB("ob", PlatformIdentifier.OB, "https://ob-api.example/"),
    FB("fb", PlatformIdentifier.FB, "https://fb-api.example/"),
    IM("im", PlatformIdentifier.IM, "https://api.sport-test.example/"),
    NIM("nim", PlatformIdentifier.NIM, "https://api.sport-test.example/"),
    BTI("bti", PlatformIdentifier.BTI, "https://bti-api.example/api/rogue/");

    fun getDefaultUrl(): String = defaultUrl
}

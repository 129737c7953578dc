package com.welvarix.php.yahu.ui.module.usercenter.login

/** The login screen LoginViewModel picks from the country of the caller's IP. */
enum class LoginRoute { Domestic, International }

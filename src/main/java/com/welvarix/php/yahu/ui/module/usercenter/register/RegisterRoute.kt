package com.welvarix.php.yahu.ui.module.usercenter.register

/** The register screen RegisterViewModel picks from the country of the caller's IP. */
enum class RegisterRoute { Domestic, International }

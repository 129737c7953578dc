package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Reply to a password change; success is all the caller needs.
 */
public class UpdatePwdResponse {
}

package com.welvarix.php.yahu.data.source.entity.usercenter.selfhelp;

/**
 * Reply to a bailout claim; success is all the callers need.
 */
public class BailoutsResponse {
}

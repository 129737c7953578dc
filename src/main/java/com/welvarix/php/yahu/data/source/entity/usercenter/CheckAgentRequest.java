/*
 * Holds one login name, fixed at construction in the loginname field.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class CheckAgentRequest {
    private final String loginname;

    public CheckAgentRequest(String _loginName) {
        loginname = _loginName;
    }
}

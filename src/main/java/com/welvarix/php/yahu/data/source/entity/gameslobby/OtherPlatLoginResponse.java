/*
 * Read-only login reply holding a login address, a method, an open type and a parameter string,
 * plus a nested ParamBean with domain, login name, token and types. With only getters, values
 * arrive through reflection or deserialization, and methodParameters is null when absent.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

public class OtherPlatLoginResponse {

    private String gameLoginUrl; // 游戏登陆地址
    private String method; // 请求方式
    private ParamBean methodParameters; // 接口参数
    private String openType; // 打开方式
    private String parameters; // 跳转参数

    public String getGameLoginUrl() {
        return gameLoginUrl;
    }

    public String getMethod() {
        return method;
    }

    public ParamBean getMethodParameters() {
        return methodParameters;
    }

    public String getOpenType() {
        return openType;
    }

    public String getParameters() {
        return parameters;
    }

    /**
     * ParamBean is an inner class, not a static one, so each instance is tied to an enclosing
     * OtherPlatLoginResponse.
     */
    public class ParamBean {

        private String domain;
        private String loginname;
        private String token;
        private String types;

        public String getDomain() {
            return domain;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getToken() {
            return token;
        }

        public String getTypes() {
            return types;
        }
    }
}

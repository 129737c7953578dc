/*
 * Holds the four values for a push-registration request: source, source username, system and
 * registration id. They are all set together by the constructor and can be changed later through
 * setters.
 */
package com.welvarix.php.yahu.data.source.entity.jpush;

/**
 * 极光推送请求实体bean
 */
public class JPushRequest {
    private String source;
    private String sourceUsername;
    private String system;
    private String registrationId;

    /**
     * Takes the arguments in field order; swapping two String arguments compiles silently and
     * sends the wrong values.
     */
    public JPushRequest(String source, String sourceUsername, String system, String registrationId) {
        this.source = source;
        this.sourceUsername = sourceUsername;
        this.system = system;
        this.registrationId = registrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSource() {
        return source;
    }

    public String getSourceUsername() {
        return sourceUsername;
    }

    public String getSystem() {
        return system;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceUsername(String sourceUsername) {
        this.sourceUsername = sourceUsername;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}

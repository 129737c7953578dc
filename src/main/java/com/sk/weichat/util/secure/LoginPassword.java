package com.sk.weichat.util.secure;

/** The form in which a login password is sent: the hex MD5 of the plain password. */
public final class LoginPassword {
    private LoginPassword() {
    }

    public static String encodeMd5(String password) {
        return MD5.encryptHex(password == null ? "" : password);
    }
}

package com.sk.weichat.call;

/** Whether the user is in a call, and with whom; incoming calls meanwhile get a busy answer. */
public final class JitsiStateMachine {
    public static volatile boolean isInCalling;
    public static volatile String callingOpposite;

    private JitsiStateMachine() {
    }
}

package com.sk.weichat.bean.redpacket;

import java.io.Serializable;

/** The money of the user's chat wallet. */
public class Balance implements Serializable {
    private double balance;

    public double getBalance() {
        return balance;
    }
}

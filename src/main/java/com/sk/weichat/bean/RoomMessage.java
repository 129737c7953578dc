/*
 * An empty serializable class whose only member is an empty nested DataBean class.
 */
package com.sk.weichat.bean;

import java.io.Serializable;

public class RoomMessage implements Serializable {
    public static class DataBean implements Serializable {
    }
}

package com.sk.weichat.ui.mucfile.bean;

import java.io.Serializable;

/** A file shared in a room, as the server lists it. */
public class MucFileBean implements Serializable {
}

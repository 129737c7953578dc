package com.sk.weichat.bean.redpacket;

import java.io.Serializable;

public class OpenRedpacket implements Serializable {
}

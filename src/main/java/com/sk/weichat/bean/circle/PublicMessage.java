package com.sk.weichat.bean.circle;

import java.io.Serializable;

public class PublicMessage implements Serializable {
}

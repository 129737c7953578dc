package com.sk.weichat.bean.message;

import java.io.Serializable;

public class NewFriendMessage implements Serializable {
}

/*
 * An empty serializable class with no fields, methods or state to carry.
 */
package com.sk.weichat.bean;

import java.io.Serializable;

public class Transfer implements Serializable {
}

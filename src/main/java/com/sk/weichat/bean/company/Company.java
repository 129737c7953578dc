/*
 * An empty serializable class with no fields, methods or state to carry.
 */
package com.sk.weichat.bean.company;

import java.io.Serializable;

public class Company implements Serializable {
}

/*
 * An empty serializable class with no fields, methods or state to carry.
 */
package com.sk.weichat.bean.message;

import java.io.Serializable;

public class CourseBean implements Serializable {
}

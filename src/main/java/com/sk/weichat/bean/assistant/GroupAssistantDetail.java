/*
 * An empty serializable class with no fields, methods or state to carry.
 */
package com.sk.weichat.bean.assistant;

import java.io.Serializable;

public class GroupAssistantDetail implements Serializable {
}

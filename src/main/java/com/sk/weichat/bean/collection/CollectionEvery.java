/*
 * An empty serializable class with no fields, methods or state to carry.
 */
package com.sk.weichat.bean.collection;

import java.io.Serializable;

public class CollectionEvery implements Serializable {
}

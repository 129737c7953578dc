/*
 * An empty final class with no members, state or behaviour.
 */
package com.sk.weichat.ui.base;

public final class BaseHelper {
}

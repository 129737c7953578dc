/*
 * A public final class with no fields, constructors or methods.
 */
package com.sk.weichat.xmpp;

public final class XmppMarkerA {}

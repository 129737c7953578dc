/*
 * Empty base class that NetworkState extends; it declares no members.
 */
package com.alibaba.pdns.net.network;

public class NetworkBase {
}

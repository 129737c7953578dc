/*
 * Empty final class that declares no fields or methods and cannot be subclassed.
 */
package com.welvarix.sport.sdk.core.utils;

public final class UtilsHolder {
}

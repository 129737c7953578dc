/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.welvarix.php.yahu.ui.utils;

public final class ReservedTypeOne {
}

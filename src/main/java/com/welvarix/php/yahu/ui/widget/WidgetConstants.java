/*
 * Declares a final holder class whose body has no members.
 */
package com.welvarix.php.yahu.ui.widget;

public final class WidgetConstants {
}

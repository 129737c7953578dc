/*
 * Empty marker interface that adds no members or behaviour.
 */
package com.welvarix.php.yahu.data.source.entity.common;

public interface BaseProguard {
}

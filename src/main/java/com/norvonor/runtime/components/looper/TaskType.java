/*
 * How a builder runs its action: repeatedly each interval, or once.
 */
package com.norvonor.runtime.components.looper;

public enum TaskType {
    LOOP_EXECUTE,
    DELAY_EXECUTE
}

/*
 * Task body run by a polling builder, which catches and prints anything it throws.
 */
package com.norvonor.runtime.components.looper;

public interface Action {
    /**
     * 定已务方法，为具体任务的执行
     */
    void run() throws Exception;
}

/*
 * Marks a one-parameter method as an event handler; it is kept at runtime so reflection can find
 * it.
 */
package com.sk.weichat.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * If left unset, the handler runs on the posting thread.
     */
    ThreadMode threadMode() default ThreadMode.PostThread;
}

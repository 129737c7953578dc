package com.sk.weichat.event;

/**
 * BackgroundThread runs inline whenever the event is posted off the main thread.
 */
public enum ThreadMode {
    /** 在 post 线程直接调用 */
    PostThread,
    /** 在主线程调用 */
    MainThread,
    /** 在后台线程调用 */
    BackgroundThread,
    /** 在新线程池中异步调用 */
    Async
}

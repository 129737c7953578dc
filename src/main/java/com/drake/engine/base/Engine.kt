/*
 * Holds the one lifecycle callback instance the engine shares process-wide.
 */
package com.drake.engine.base

object Engine {

    @JvmStatic
    var activityCallbacks = EngineActivityCallbacks()

}

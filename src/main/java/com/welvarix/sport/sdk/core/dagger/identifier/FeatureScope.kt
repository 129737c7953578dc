/*
 * Runtime-retained marker annotation with no members, visible only inside this module.
 */
package com.welvarix.sport.sdk.core.dagger.identifier

@Retention(AnnotationRetention.RUNTIME)
internal annotation class FeatureScope

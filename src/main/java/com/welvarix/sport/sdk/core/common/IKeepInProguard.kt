/*
 * Declares an empty marker interface; implementers gain only the type, no behavior.
 */
package com.welvarix.sport.sdk.core.common

interface IKeepInProguard

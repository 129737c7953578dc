/*
 * Declares an empty marker interface with no members or behavior.
 */
package com.welvarix.sport.sdk.core.network.entities

interface IEventsBySearchRequest

package com.welvarix.sport.sdk.core.network.entities

/**
 * Empty interface with no members; it only gives implementers a shared supertype.
 */
interface IUserPreferenceRequest

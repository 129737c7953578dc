package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/**
 * Declares no members of its own and only inherits IKeepInProguard.
 */
interface IPlaceBetResponse: IKeepInProguard

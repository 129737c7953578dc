package com.welvarix.sport.sdk.core.network.entities

/**
 * Adds no members and only narrows IFetchLocalData to a separate type.
 */
interface ISportCategoryRequest : IFetchLocalData

/*
 * A marker that inherits IFetchLocalData's flag and file-name method, adding nothing.
 */
package com.welvarix.sport.sdk.core.network.entities

interface IEventsAndMarketsRequest : IFetchLocalData

package com.welvarix.sport.sdk.core.network.entities

/**
 * 接收 Events-IM 时的实体类型
 */
interface IMEventsResponseModel

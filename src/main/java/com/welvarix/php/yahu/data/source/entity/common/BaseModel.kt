package com.welvarix.php.yahu.data.source.entity.common

/**
 * 基础model
 */
interface BaseModel

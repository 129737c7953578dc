package com.norvonor.runtime.extension.dsl.views

/**
 * 选择器分组
 *
 */
class SelectorGroup

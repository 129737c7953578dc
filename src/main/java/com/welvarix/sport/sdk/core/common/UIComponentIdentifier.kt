/*
 * Names screen components, each with a mutable description that starts empty. Because enum
 * constants are single shared instances, changing a description affects every holder of that
 * constant.
 */
package com.welvarix.sport.sdk.core.common

/**
 * 界面的组件标识
 */
enum class UIComponentIdentifier(var description:String){
    TITLE_BAR(""),

    SUB_TITLE_BAR(""),

    CONTENT(""),

    NO_MORE_DATA(""),

    DEFAULT(""),
    ;

    /** 修改描述并返回该标识，NO_MORE_DATA 保持不变 */
    @JvmName("setDescription_2")
    fun setDescription(newDescription: String): UIComponentIdentifier {

        // This returns the same constant, not a copy. For example, CONTENT.setDescription("x")
        // returns CONTENT, and CONTENT.description becomes "x" everywhere. The public var setter
        // still lets NO_MORE_DATA's description be changed directly.
        return when (this) {
            TITLE_BAR -> {
                TITLE_BAR.copyWithDescription(newDescription)
            }

            SUB_TITLE_BAR -> {
                SUB_TITLE_BAR.copyWithDescription(newDescription)
            }

            CONTENT -> {
                CONTENT.copyWithDescription(newDescription)
            }

            DEFAULT -> {
                DEFAULT.copyWithDescription(newDescription)
            }

            else ->{
                this
            }
        }
    }

    /**
     * This mutates the shared constant in place despite its name. Its else branch is reached only
     * by NO_MORE_DATA.
     */
    private fun copyWithDescription(newDescription: String): UIComponentIdentifier {
        when(this){
            TITLE_BAR -> {
                return TITLE_BAR.apply {
                    description = newDescription
                }
            }
            SUB_TITLE_BAR -> {
                return SUB_TITLE_BAR.apply {
                    description = newDescription
                }
            }
            CONTENT -> {
                return CONTENT.apply {
                    description = newDescription
                }
            }
            DEFAULT -> {
                return DEFAULT.apply {
                    description = newDescription
                }
            }
            else ->{
                return this
            }
        }
    }



}

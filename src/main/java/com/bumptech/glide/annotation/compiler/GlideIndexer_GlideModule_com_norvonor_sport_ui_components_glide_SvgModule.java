/*
 * Lists one module class name in an @Index annotation on an otherwise empty class.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
    modules = {
      "com.norvonor.sport.ui.components.glide.SvgModule",
    }
)
public class GlideIndexer_GlideModule_com_norvonor_sport_ui_components_glide_SvgModule {
}

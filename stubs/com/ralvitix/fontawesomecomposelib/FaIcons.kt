// Stand-in for FontAwesomeCompose's icon catalogue (relocated to com.ralvitix.fontawesomecomposelib,
// not served by any registry), written from the sport screens' calls: a() and b() are two solid
// icons of the tree's fa_solid_900 font (bars and chevron-down), drawn by the tree's FaIcon.
package com.ralvitix.fontawesomecomposelib

object FaIcons {
    @JvmStatic
    fun a(): FaIconType = FaIconType.SolidIcon(0xf0c9)

    @JvmStatic
    fun b(): FaIconType = FaIconType.SolidIcon(0xf078)
}

/*
 * Callback pair telling a listener when the player controls appear or hide.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer

interface OnIconsShowChangedListener {
    fun onIconsShow()
    fun onIconsHide()
}

package com.sk.weichat.helper

import android.widget.ImageView

import com.bradetix.mtchat.R

/**
 * Extension functions for image loading
 */
fun ImageView.loadAvatar(url: String, placeholder: Int = R.drawable.fy_fez, error: Int = R.drawable.fy_fez) {
    // Placeholder and error share one default drawable, so failed and pending avatars look alike.
    ImageLoadHelper.showImageCenterCrop(context, url, this, placeholder, error)
}

fun ImageView.loadChatImage(url: String) {
    ImageLoadHelper.showImageForChat(context, url, this)
}

fun ImageView.loadImage(url: String, placeholder: Int? = null, error: Int? = null) {
    ImageLoadHelper.showImage(context, url, this, placeholder, error)
}

/*
 * Dismisses a dialog fragment when a host lifecycle pauses or is destroyed. The host is the given
 * owner, or else the dialog's context if it is a LifecycleOwner. A second observer on the dialog's
 * own lifecycle removes both registrations when the dialog is destroyed, so the host stops holding
 * the dismiss observer.
 */
package com.norvonor.sport.ui.utils

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 宿主暂停或销毁时关闭对话框；owner 为空时使用对话框的 context 作为宿主
 */
fun AppCompatDialogFragment.bindDialogToLifecycle(
    owner: LifecycleOwner?
): LifecycleOwner {
    val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }
        
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }
        
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }
        
        override fun onPause(owner: LifecycleOwner) {
            dismiss()
        }
        
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
        
        override fun onDestroy(owner: LifecycleOwner) {
            dismiss()
        }
    }
    
    // The explicit owner wins, then the context cast. With neither, including a null context
    // before attach, error() throws IllegalStateException.
    val resolvedOwner: LifecycleOwner = owner
        ?: context as? LifecycleOwner
        ?: error("$context is not a LifecycleOwner.")
    
    resolvedOwner.lifecycle.addObserver(observer)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            resolvedOwner.lifecycle.removeObserver(observer)
            owner.lifecycle.removeObserver(this)
        }
    })
    return resolvedOwner
}

package com.welvarix.php.yahu.ui.base

/**
 * The presenter type that the presenter-less screens and dialogs name for their base class: it
 * observes the view's lifecycle and adds nothing to it.
 */
open class BasePresenter<V : BaseView> : Presenter<V>

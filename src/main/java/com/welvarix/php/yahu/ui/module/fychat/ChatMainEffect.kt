/*
 * One-shot actions that ChatMainViewModel asks the main chat page to perform.
 */
package com.welvarix.php.yahu.ui.module.fychat

sealed class ChatMainEffect {
    data object ResetFySessionMemory : ChatMainEffect()
    data object RefreshPages : ChatMainEffect()
    data object AccountLogout : ChatMainEffect()
}

/*
 * Hilt view model for the friend-record screen that adds nothing to AppViewModel.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord

import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class FriendRecordViewModel: AppViewModel()

/*
 * Holds red list page state as LiveData: two match type strings and a selected index that starts
 * at 0. notifyPlanItemListChange re-posts the current match type, or "2" when none is set, so
 * observers fire again even though the value did not change.
 */
package com.welvarix.php.yahu.ui.module.redlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class RedListMainViewModel(application: Application) : AndroidViewModel(application) {
    private val _matchType = MutableLiveData<String>()
    private val _matchTypeOne = MutableLiveData<String>()
    private val _which = MutableLiveData<Int>().apply {
        value = 0
    }
    val matchType: LiveData<String>
        get() = _matchType
    val matchTypeOne: LiveData<String>
        get() = _matchTypeOne
    val which: LiveData<Int>
        get() = _which

    var setWhich = { it: Int ->
        _which.value = it
    }

    fun notifyPlanItemListChange() {
        // postValue delivers on the main thread later, so this method may be called from any
        // thread.
        val newValue = if (_matchType.value == null) "2" else _matchType.value.toString()
        _matchType.postValue(newValue)
    }

    fun setMatchType(title: String) {
        _matchType.value = title
    }

    fun setMatchTypeOne(title: String) {
        _matchTypeOne.value = title
    }
}

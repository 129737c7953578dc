/*
 * Loads the preferential tab set for the UI by showing any locally stored copy first and then a
 * remote fetch. Results go into a StateFlow that the UI collects. The loading indicator is used
 * only when there is no local copy. The remote result replaces the local copy only when the two
 * differ by their string form.
 */
package com.welvarix.php.yahu.ui.module.preferential

import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialTabInitResponse
import com.welvarix.php.yahu.data.source.repository.preferential.PreferentialRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PreferentialViewModel @Inject constructor(
   private val preferentialRepository: PreferentialRepository
) : AppViewModel() {

   private val _tabInitData = MutableStateFlow<PreferentialTabInitResponse?>(null)
   val tabInitData: StateFlow<PreferentialTabInitResponse?> = _tabInitData.asStateFlow()

   /**
    * A missing local value always counts as different, so the remote value is published. A missing
    * remote value never does. Otherwise the two are compared by toString(), so "A" and "A" are
    * equal but "A" and "B" are not.
    */
   private fun <L, R> isDiffFromLocal(l: L?, r: R?): Boolean {
      if (l == null) return true
      if (r == null) return false
      return l.toString() != r.toString()
   }

   fun loadPreferentialTabInitData() {
      val localTab = preferentialRepository.getLocalTabInitData()
      // This is captured once, so the subscriber callbacks below see the state that existed before
      // the fetch started.
      val hasLocalData = localTab != null

      if (localTab != null) {
         _tabInitData.value = localTab
      }

      // Cached data is already on screen, so the spinner is shown only for a cold load and is
      // cleared in both onNext and onError.
      if (!hasLocalData) {
         setLoading(true)
      }

      val flowable: Flowable<PreferentialTabInitResponse> = preferentialRepository.fetchTabInitData()
         .compose(SchedulersTransformer())
      val subscriber = object : DisposableSubscriber<PreferentialTabInitResponse>() {
            override fun onNext(remoteTab: PreferentialTabInitResponse) {
               if (!hasLocalData) {
                  setLoading(false)
               }

               // With local data present, an identical remote result does not write to the flow
               // again.
               if (isDiffFromLocal(localTab, remoteTab)) {
                  _tabInitData.value = remoteTab
               }
            }

            override fun onComplete() {
            }

            override fun onError(throwable: Throwable?) {
               if (!hasLocalData) {
                  setLoading(false)
               }
            }
         }
      // The subscriber is handed to addDisposable before subscribe, so it is registered before any
      // emission arrives.
      addDisposable(subscriber)
      flowable.subscribe(subscriber)
   }
}

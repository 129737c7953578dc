/*
 * Builds a date-filtered sport menu by starting up to five repository requests at once, one for
 * each flag set on the request, and merging their replies into a caller-supplied map. Every
 * enabled request is launched with scope.async before any is awaited, so they run concurrently.
 * The results are then awaited in a fixed order and handled one by one on the calling coroutine. A
 * reply is kept only when its body is non-null and reports StatusCode 100, and each response's
 * bodies are closed whatever the outcome.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import retrofit2.Response

/**
 * 获取体育菜单列表
 */
internal suspend fun IMApiRepository.fetchSportCategoryMenuByDate(scope: CoroutineScope, request: SportCategoryRequest.Request,startDate:String, endDate:String, items: HashMap<String, SportCategoryByDateResponse>) {
    // Each Deferred stays null when its flag is off, so the await and handling steps below skip it
    // through safe calls. A disabled category therefore leaves any existing entry in items
    // untouched rather than removing it.
    val combo: Deferred<Response<SportCategoryByDateResponse>>?
    val live: Deferred<Response<SportCategoryByDateResponse>>?
    val today: Deferred<Response<SportCategoryByDateResponse>>?
    val early: Deferred<Response<SportCategoryByDateResponse>>?
    val champion: Deferred<Response<SportCategoryByDateResponse>>?
    if (request.combo) {
        combo = scope.async {
            // The combo, live and today fetchers take the repository as an argument, while early
            // and champion are called as its extensions; all get the same date range.
            return@async fetchSportCategoryMenuByDateCombo(this@fetchSportCategoryMenuByDate, startDate, endDate)
        }
    } else {
        combo = null
    }
    if (request.live) {
        live = scope.async {
            return@async fetchSportCategoryMenuByDateLive(this@fetchSportCategoryMenuByDate, startDate, endDate)
        }
    } else {
        live = null
    }
    if (request.today) {
        today = scope.async {
            return@async fetchSportCategoryMenuByDateToday(this@fetchSportCategoryMenuByDate, startDate, endDate)
        }
    } else {
        today = null
    }
    if (request.early) {
        early = scope.async {
            return@async this@fetchSportCategoryMenuByDate.fetchSportCategoryMenuByDateEarly(startDate, endDate)
        }
    } else {
        early = null
    }
    if (request.championsLeague) {
        champion = scope.async {
            return@async this@fetchSportCategoryMenuByDate.fetchSportCategoryMenuByDateChampionsLeague(startDate, endDate)
        }
    } else {
        champion = null
    }

    // Awaiting starts only after all five have been launched, so total time is about that of the
    // slowest request, not the sum. If any await throws, the later results are never read and
    // nothing further is written to items.
    val liveData = live?.await()
    val todayData = today?.await()
    val earlyData = early?.await()
    val comboData = combo?.await()
    val championData = champion?.await()
    // Writes to items happen only here on the calling coroutine, after every await has returned,
    // so the async blocks never touch the map. A key already present is overwritten by a newly
    // accepted reply.
    liveData?.let {
        val errorBody = it.errorBody()
        try {
            // The block given to isSuccessful stores the body only when it is non-null and its
            // StatusCode equals 100; any other code leaves the key unset.
            it.isSuccessful{
                if (it.body() != null) {
                    val bodyData = it.body()
                    if (bodyData != null) {
                        if (100 == bodyData.StatusCode) {
                            items["滚球"] = it.body()!!
                        }
                    }
                }
            }
        } finally {
            // Cleanup runs even if the block above throws. The raw body and the error body are
            // each closed in their own try, so a failure closing one does not stop the other, and
            // close errors are discarded.
            try {
                it.raw().body?.close()
            } catch (e: Exception) {
                // Do nothing
            }

            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                    // Do nothing
                }

            }
        }
    }

    // Handled exactly like the live reply above; only the key differs.
    todayData?.let {
        val errorBody = it.errorBody()
        try {
            it.isSuccessful{
                if (it.body() != null) {
                    val bodyData = it.body()
                    if (bodyData != null) {
                        if (100 == bodyData.StatusCode) {
                            items["今日"] = it.body()!!
                        }
                    }
                }
            }
        } finally {
            try {
                it.raw().body?.close()
            } catch (e: Exception) {
                // Do nothing
            }

            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                    // Do nothing
                }

            }
        }
    }

    earlyData?.let {
        val errorBody = it.errorBody()
        try {
            it.isSuccessful{
                if (it.body() != null) {
                    val bodyData = it.body()
                    if (bodyData != null) {
                        if (100 == bodyData.StatusCode) {
                            items["早盘"] = it.body()!!
                        }
                    }
                }
            }
        } finally {
            try {
                it.raw().body?.close()
            } catch (e: Exception) {
                // Do nothing
            }

            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                    // Do nothing
                }

            }
        }
    }

    comboData?.let {
        val errorBody = it.errorBody()
        try {
           it.isSuccessful{
                if (it.body() != null) {
                    val bodyData = it.body()
                    if (bodyData != null) {
                        if (100 == bodyData.StatusCode) {
                            items["串关"] = it.body()!!
                        }
                    }
                }
            }
        } finally {
            try {
                it.raw().body?.close()
            } catch (e: Exception) {
                // Do nothing
            }

            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                    // Do nothing
                }

            }
        }
    }

    // The champion reply is handled last, with the same body check and cleanup as the others.
    championData?.let {
        val errorBody = it.errorBody()
        try {

            it.isSuccessful{
                if (it.body() != null) {
                    val bodyData = it.body()
                    if (bodyData != null) {
                        if (100 == bodyData.StatusCode) {
                            items["冠军"] = it.body()!!
                        }
                    }
                }
            }

        } finally {
            try {
                it.raw().body?.close()
            } catch (e: Exception) {
                // Do nothing
            }

            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                    // Do nothing
                }

            }
        }
    }
}

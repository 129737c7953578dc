/*
 * Builds the sport-category menu list and emits it once as a flow, fetching regular categories,
 * the VR submenu, or both, depending on the request flags. Requests run concurrently on the IO
 * dispatcher inside a supervisor scope, and a failed request counts as absent without cancelling
 * the other. The regular result is applied first. VR items are then attached under the category
 * whose menu type is 900, or wrapped in a standalone VR entry when no categories were loaded.
 * Response bodies are closed afterwards, and flags record which responses were already processed.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * 拉取 OB 运动类别菜单。
 *
 * <ul>
 *   <li>vr、early、today 均为 true：并行请求常规菜单与 VR 菜单。</li>
 *   <li>仅 vr 为 true（early / combo / today / live / championsLeague 均为 false）：只请求 VR 菜单，不请求常规。</li>
 *   <li>其余组合：仅请求常规菜单。</li>
 * </ul>
 *
 * 任一请求抛出异常时，其结果按 null 处理。
 */
fun OBApiRepository.fetchSportCategoryMenu(
    request: SportCategoryRequest.Request
) = flow {
    val sportType = ArrayList<SportCategoryResponse>()
    // This single list instance is shared: the 900 category may point to it before VR items
    // arrive, so it must be filled in place and never replaced.
    val vrSubMenus = ArrayList<SportMenu>() // VR二级菜单数据
    var regularMenuResult: Response<OBHttpResult<List<SportCategoryResponse>>>? = null
    var vrMenuResult: Response<OBHttpResult<List<SportMenu>>>? = null
    // Set once a response's processing starts, so the outer finally only closes bodies of
    // responses that were never reached.
    var regularHandled = false
    var vrHandled = false

    // A missing value is sent as an empty string to the regular request.
    val cuid = App.storageManager.userStorage().getString("ob_cuid")

    try {
        with(request) {
            withContext(dispatcherProvider.io) {
                // supervisorScope keeps one failing async child from cancelling its sibling, and
                // each await below catches its own exception, yielding null.
                supervisorScope {
                    val regularDeferred: Deferred<Response<OBHttpResult<List<SportCategoryResponse>>>>?
                    val vrDeferred: Deferred<Response<OBHttpResult<List<SportMenu>>>>?
                    if (vr && early && today) {
                        regularDeferred = async { this@fetchSportCategoryMenu.fetchSportCategoryMenuBase64(request, cuid.orEmpty()) }
                        vrDeferred = async { this@fetchSportCategoryMenu.fetchVrSportCategoryMenu() }
                    } else if (vr && !early && !combo && !today && !live && !championsLeague) {
                        vrDeferred = async { this@fetchSportCategoryMenu.fetchVrSportCategoryMenu() }
                        regularDeferred = null
                    } else {
                        regularDeferred = async { this@fetchSportCategoryMenu.fetchSportCategoryMenuBase64(request, cuid.orEmpty()) }
                        vrDeferred = null
                    }
                    regularMenuResult = try {
                        regularDeferred?.await()
                    } catch (e: Exception) {
                        null
                    }
                    vrMenuResult = try {
                        vrDeferred?.await()
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

        // The regular result is handled before VR, so VR items can be hooked onto a category that
        // is already present.
        regularMenuResult?.let { result ->
            val body = result.errorBody()
            try {
                regularHandled = true
                result.isSuccessful {
                    val categories = it
                    sportType.addAll(categories)
                    val sportCategoryResponse = sportType.firstOrNull() { it.getMenuTypeAsInt() == 900 }
                    // Assigns the still-empty shared VR list; it fills later when the VR response
                    // is handled.
                    sportCategoryResponse?.subList = vrSubMenus
                }
            } finally {
                try {
                    result.raw().body?.close()
                } catch (_: Exception) {}
                if (body != null) {
                    try {
                        body.close()
                    } catch (_: Exception) {}
                }
            }
        }
        vrMenuResult?.let { vResult ->
            val body = vResult.errorBody()
            try {
                vrHandled = true
                vResult.isSuccessful {
                    vrSubMenus.addAll(it)
                    // An empty list means the regular menu was not requested, failed, or returned
                    // nothing, so a standalone VR category is created instead.
                    if (sportType.isNotEmpty()) {
                        val firstSubGroup = sportType.firstOrNull() { it.getMenuTypeAsInt() == 900 }
                        firstSubGroup?.subList = vrSubMenus
                    } else {
                        sportType.add(SportCategoryResponse.createVR(vrSubMenus))
                    }
                }
            } finally {
                try {
                    vResult.raw().body?.close()
                } catch (_: Exception) {}
                if (body != null) {
                    try {
                        body.close()
                    } catch (_: Exception) {}
                }
            }
        }
    } finally {
        // Covers an exception thrown before a result's let block ran, so that response's bodies
        // are still closed.
        if (!regularHandled) {
            regularMenuResult?.let { result ->
                val body = result.errorBody()
                try {
                    result.raw().body?.close()
                } catch (_: Exception) {}
                if (body != null) {
                    try {
                        body.close()
                    } catch (_: Exception) {}
                }
            }
        }
        if (!vrHandled) {
            vrMenuResult?.let { result ->
                val body = result.errorBody()
                try {
                    result.raw().body?.close()
                } catch (_: Exception) {}
                if (body != null) {
                    try {
                        body.close()
                    } catch (_: Exception) {}
                }
            }
        }
    }
    // Emitted after all cleanup; if both requests fail, the emitted list is empty.
    emit(sportType)
}

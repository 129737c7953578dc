/*
 * Holds fixed strings used as log tags. The level and lifecycle tags are wrapped in ===, but
 * hotfix_debug is not. The HTTP tags share the "SportSDK.Http." prefix, so a prefix filter catches
 * all five.
 */
package com.welvarix.sport.sdk.core.common

object TagsFactory {

    const val verbose = "===VERBOSE==="
    const val debug = "===DEBUG==="
    const val info = "===INFO==="
    const val warn = "===WARN==="
    const val error = "===ERROR==="
    const val monitor = "===MONITOR==="
    const val test = "===TEST==="
    const val data_store = "===DATASTORE==="
    const val activity_lifecycle = "===ACTIVITY==="
    const val fragment_lifecycle = "===FRAGMENT==="
    const val hotfix_debug = "Sophix"
    const val okHttp = "===OKHTTP==="
    const val httpError = "SportSDK.Http.Error"
    const val httpReq = "SportSDK.Http.Req"
    const val httpResp = "SportSDK.Http.Resp"
    const val httpReqUrl = "SportSDK.Http.ReqUrl"
    const val httpRespUrl = "SportSDK.Http.RespUrl"

    const val logTest1 = "//////////"
    const val logTest2 = ">>>>>>>>>>"
    const val logTest3 = "<<<<<<<<<<"
}

package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.TransportFailureKind
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * polling 内部吞错时使用的约定码。
 */
internal const val OB_CODE_POLLING_SWALLOWED = "polling.swallowed"

/**
 * 本地故障分类器。
 *
 * 输入：异常 / HTTP 状态码 / 响应 body / OB 业务码；
 * 输出：[Classification]。
 *
 * 设计要点：
 * 1. 分类只产出"故障类型"，不产生任何副作用。
 * 2. `CancellationException` 优先判为 [Classification.Ignore]，避免 JobCancel 被误记分。
 * 3. 维护页 / Token 过期 / Forbidden 各自为独立分支。
 */
class OBDomainFailureClassifier {
    /**
     * 分类结果
     */
    sealed class Classification {
        /**
         * 业务成功，不记分
         */
        object Success : Classification()

        /**
         * 静默忽略（如 `CancellationException`）
         */
        object Ignore : Classification()

        /**
         * 主域维护页。
         */
        object Maintenance : Classification()

        /**
         * Token 过期。
         */
        object TokenExpired : Classification()

        /**
         * 业务码 0400032、HTTP 401~403 或 body 含 Forbidden / 访问受到限制。
         */
        object Forbidden : Classification()

        /**
         * OB 限流 0401038 或 HTTP 429。
         */
        object RateLimited : Classification()

        /**
         * 应急 HTTP 状态码。
         */
        data class HttpUnavailable(
            val status: Int,
        ) : Classification()

        /**
         * 需要直接切线的错误
         */
        data class HardSwitch(
            val kind: TransportFailureKind,
        ) : Classification()

        /**
         * 软失败累加
         */
        data class SoftScore(
            val kind: TransportFailureKind,
        ) : Classification()

        /**
         * 业务码非 0000000 且非特殊码，或 2xx 但无成功码
         */
        object BusinessOther : Classification()
    }

    /**
     * 把传输层异常翻译成 [Classification.HardSwitch] / [Classification.SoftScore]。
     * 任何不属于本类异常的 throwable 都被交给上层继续处理。
     */
    private fun classifyTransport(throwable: Throwable?): Classification? {
        if (throwable == null) return null
        return when {
            // Only the thrown type is matched, not its cause. A wrapped exception falls through to
            // the OTHER soft score at the end.
            throwable is UnknownHostException -> Classification.HardSwitch(TransportFailureKind.DNS)
            throwable is SSLPeerUnverifiedException ->
                Classification.HardSwitch(TransportFailureKind.SSL_CERT_PINNING_MISMATCH)
            throwable is SSLHandshakeException -> Classification.HardSwitch(TransportFailureKind.TLS_HANDSHAKE)
            throwable is CertificateException -> Classification.HardSwitch(TransportFailureKind.SSL_CERT_INVALID)
            throwable is SocketTimeoutException -> Classification.SoftScore(TransportFailureKind.SOCKET_TIMEOUT)
            throwable is NoRouteToHostException -> Classification.SoftScore(TransportFailureKind.NO_ROUTE)
            throwable is ConnectException -> Classification.SoftScore(TransportFailureKind.CONNECT_TIMEOUT)
            else -> null
        }
    }

    /**
     * 从响应 body 解析 OB 业务码。
     */
    private fun parseObCodeFromBody(body: String?): String? {
        if (body.isNullOrEmpty()) return null
        // Only the first quoted, all-digit "code" is taken. For example, `{"code": "0401038"}`
        // gives "0401038", while an unquoted numeric code gives null.
        return OB_CODE_REGEX.find(body)?.groupValues?.getOrNull(1)
    }

    /**
     * 检测响应 body 是否是主域维护页。
     */
    private fun isMaintenance(responseBody: String?): Boolean {
        if (responseBody.isNullOrEmpty()) return false
        // Both markers must be present, case-insensitively. Because this runs before the status
        // checks, a maintenance page served with a 5xx is still Maintenance.
        return responseBody.contains("DOCTYPE html", ignoreCase = true) &&
            responseBody.contains("Under Maintenance", ignoreCase = true)
    }

    /**
     * 检测是否为 Forbidden：业务码 0400032、HTTP 401~403，或 body 包含 `Forbidden` / `访问受到限制`。
     */
    private fun isForbidden(
        httpStatus: Int?,
        responseBody: String?,
        obCode: String?,
    ): Boolean =
        obCode == OB_CODE_FORBIDDEN ||
            (httpStatus in 401..403) ||
            (
                !responseBody.isNullOrEmpty() &&
                    (
                        responseBody.contains("Forbidden") ||
                            responseBody.contains("访问受到限制")
                    )
            )

    /**
     * 综合异常与响应输入做分类；返回结果**不直接触发任何副作用**。
     *
     * @param throwable 请求阶段抛出的异常（可能为 null）
     * @param httpStatus HTTP 状态码（可能为 null）
     * @param responseBody 响应原文 body（可能为空）
     * @param obCode 已经从 body 中解析好的 OB 业务码（null 时由方法内部尝试解析）
     */
    fun classify(
        throwable: Throwable?,
        httpStatus: Int?,
        responseBody: String?,
        obCode: String?,
    ): Classification {
        // 1. JobCancel 优先判定，避免误把取消当失败记分
        if (throwable is CancellationException) return Classification.Ignore

        // 2. 传输层异常 → 强信号或软记分
        val transport = classifyTransport(throwable)
        // A recognised transport exception returns here, so the status and body are never
        // inspected for it.
        if (transport != null) return transport

        // 3. 维护页
        if (isMaintenance(responseBody)) return Classification.Maintenance

        // 4. 解析 OB 业务码
        val onlyCode = obCode ?: parseObCodeFromBody(responseBody)

        // 5. Token 过期
        if (onlyCode == OB_CODE_TOKEN_EXPIRED) return Classification.TokenExpired

        // 6. Forbidden / 业务 401 / 403
        if (isForbidden(httpStatus, responseBody, onlyCode)) return Classification.Forbidden

        // 7. 限流
        if (httpStatus == 429 ||
            onlyCode == OB_CODE_RATE_LIMITED
        ) {
            // This is reached only after the Forbidden check fails, so a 429 whose body contains
            // "Forbidden" is classified Forbidden.
            return Classification.RateLimited
        }

        // 8. 应急 HTTP 码
        if (httpStatus != null && httpStatus in OBDomainHealthConfig.EMERGENCY_HTTP_STATUS) {
            // Statuses in the emergency set take precedence over the 5xx HardSwitch branch below.
            return Classification.HttpUnavailable(httpStatus)
        }

        // 9. 业务成功
        if (httpStatus in 200..299 && onlyCode == OB_CODE_SUCCESS) {
            // Both a 2xx status and the exact success code are required. A caller-supplied obCode
            // replaces the code parsed from the body.
            return Classification.Success
        }

        // 10. 5xx 归因于域本身
        if (httpStatus != null && httpStatus in 500..599) {
            return Classification.HardSwitch(TransportFailureKind.HTTP_5XX)
        }

        // 11. 业务失败
        if (onlyCode != null && onlyCode != OB_CODE_SUCCESS) {
            // A non-success code with a status that is neither 2xx nor 5xx, such as 404, lands
            // here.
            return Classification.BusinessOther
        }

        // 12. 2xx 但没有成功业务码
        if (httpStatus in 200..299) {
            return Classification.BusinessOther
        }

        // 13. 兜底：未识别的异常按 OTHER 软记分（不直接切线）
        if (throwable != null) {
            // An unrecognised throwable together with a 2xx status has already returned
            // BusinessOther above.
            return Classification.SoftScore(TransportFailureKind.OTHER)
        }

        // With no throwable, a null status or a status like 404 with no code ends here as Success.
        return Classification.Success
    }

    companion object {
        /**
         * OB 主域兜底错误码
         */
        const val OB_CODE_TOKEN_EXPIRED: String = "0401013"
        /**
         * Codes are compared as whole strings, so their leading zeros must match exactly.
         */
        const val OB_CODE_FORBIDDEN: String = "0400032"
        const val OB_CODE_RATE_LIMITED: String = "0401038"

        /**
         * 业务无错误码
         */
        const val OB_CODE_SUCCESS: String = "0000000"

        /**
         * 从响应 body 中提取 `"code":"<数字>"` 的正则。
         */
        private val OB_CODE_REGEX = Regex("\"code\"\\s*:\\s*\"(\\d+)\"")
    }
}

package com.welvarix.sport.sdk.core.data.ob.domainhealth

// Polling hints are ignored when the provider is forced active.
fun obBaseUrl(apiKey: String, forceProviderActive: Boolean = false, request: Any? = null): String {
    // Only an OBPollingRequest carries polling state. Forcing the provider active discards it.
    val pollingRequest = (request as? OBPollingRequest)?.takeIf { !forceProviderActive }
    val polling = pollingRequest != null && pollingRequest.polling
    val fingerprint = pollingRequest?.pollingFingerprint()
    return OBDomainHealth.resolver.resolve(apiKey, forceProviderActive, polling, fingerprint)
}

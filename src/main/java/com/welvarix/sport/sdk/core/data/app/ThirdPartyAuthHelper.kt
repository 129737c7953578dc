package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainCandidateSet

/**
 * Builds a new OBDomainCandidateSet on every call, so no state is kept.
 */
fun filterCandidateHosts(apiDomain: String, apiDomainList: String): List<String> {
    return OBDomainCandidateSet().parse(apiDomain, apiDomainList)
}

/*
 * Holds the fixed values the NIM platform code shares: the base URL and path prefixes, endpoint
 * paths, a string success code, integer status codes, and the two strings the timestamp cipher
 * turns into its key and IV.
 */
package com.welvarix.sport.sdk.core.data.nim

object NIMConstants {
    const val DIRECT_BASE_URL_DEFAULT = "https://api.sport.example/"
    const val DIRECT_PATH_PREFIX = "imsport/"
    const val COMMON_SPORT_PREFIX = "common/sport/"

    const val PATH_GET_TIMESTAMP = "im/getTimestamp"
    const val PATH_LOGIN = "im/login"
    const val PATH_GET_ALL_SPORT_COUNT = "im/getAllSportCount"
    const val PATH_GET_COMPETITION_LIST = "im/getCompetitionList"
    const val PATH_GET_ALL_COMPETITION_COUNT = "im/getAllCompetitionCount"
    const val PATH_GET_EVENT_LIST = "im/getEventList"
    const val PATH_GET_EVENT_INFO_MBT = "im/getEventInfoMbt"
    const val PATH_GET_ML_INFO_OBT = "im/getMlInfoObt"

    const val CODE_SUCCESS = "10000"
    const val DIRECT_STATUS_SUCCESS = 100
    const val DIRECT_STATUS_INVALID_TIMESTAMP = 101
    const val DIRECT_STATUS_TOKEN_EXPIRED = 102

    /**
     * NIMTimeStampGenerator does not use these bytes directly; it hashes each one with MD5 to get
     * a 16-byte AES key and IV.
     */
    const val TIMESTAMP_ACCESS_KEY = "<TIMESTAMP_ACCESS_KEY>"
    const val TIMESTAMP_IV = "<TIMESTAMP_IV>"
}

/*
 * Holds a nested, Java-serializable response: the top object carries lists of Hl and Title, each
 * Hl carries a list of Ol, and only Ol derives a value from its own fields.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class MatchResultResponse(
    val hl: List<Hl>,
    val hlid: String,
    val hmm: Int,
    val hpid: String,
    val hpn: String,
    val hpon: Int,
    val hps: String,
    val hpt: Int,
    val hshow: String,
    val hton: String,
    val mid: String,
    val title: List<Title>,
    val topKey: String
):Serializable {
    data class Hl(
        val ad1: String,
        val ad2: String,
        val hid: String,
        val hv: String?,
        val ol: List<Ol>
    ):Serializable

    data class Ol(
        val oid: String,
        val on: String?,
        val ot: String,
        val otd: Int,
        val ott: String,
        val result: Int
    ):Serializable{
        /**
         * Recomputed on each read: ott is trimmed and on is appended unchanged after one space, so
         * ott " Over " with on "2.5" gives "Over 2.5", while a null or empty on gives "Over".
         */
        val betOption: String
            get() {
                return if (on.isNullOrEmpty()) {
                    ott.trim()
                } else {
                    "${ott.trim()} $on"
                }
            }
    }

    data class Title(
        val osn: String,
        val otd: Int
    ):Serializable
}

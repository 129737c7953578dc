/*
 * Holds a serializable bet request: a list of selections in wss plus the request-level fields wt,
 * bhk and sdt. Each WssModel carries the fields sent for one selection, and its @Transient display
 * fields are skipped by Java serialization. Its accessors turn raw fields into strings or ints,
 * and most catch any exception, print the stack trace and return a fallback such as "", "0" or 0.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.utils.toLimitText
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

data class BetInfoRequest(
	var wss: MutableList<WssModel>,
	var wt: Int = 1,
	var bhk: String? = "",
	var sdt: String? = ""
) : Serializable, IBetInfoRequest {
	/**
	 * One selection. The display names are private and are read only through their accessors,
	 * which map null to "".
	 */
	data class WssModel(
		var spid: Int,
		var m: Int,//玩法id
		var eid: Int,//赛事id
		var btid: Int,//投注类型id
		var pid: Int,
		var otid: Int = 3,
		var mlid: Number,
		var refid: Number,
		var wsid: Long,
		var btsid: Number,
		var o: Double,//赔率
		var spf: String? = "",
		var md: Number = 0,
		var ortid: Number,
		var sid: Number = 0,
		var h: String? = "0",
		@Transient private var betTypeName: String? = "",
		@Transient var betOn: String? = "",
		@Transient private var betTeam: String? = "",
		@Transient private var leagueName: String? = "",
		@Transient private var homeTeamName: String? = "",
		@Transient private var awayTeamName: String? = "",
		@Transient private var bhk: String? = null,
		@Transient val key: String? = null,
		@Transient var subHandicap: Boolean = false,
		@Transient val canComboSelection: Boolean,
		@Transient var oddsStatus: OddsChangeStatus = OddsChangeStatus.NORMAL,
	) : Serializable {
		fun eventId(): String {
			return try { eid?.toString() ?: "" } catch (e: Exception) { e.printStackTrace(); "" }
		}
		fun oddId(): String {
			// Falls back to refid as text if reading wsid throws.
			return try { wsid.toString() } catch (e: Exception) { e.printStackTrace(); refid.toString() }
		}
		fun oddsType(): Int {
			return otid
		}
		fun odd(): String {
			return try { o.toStringWithTwoDigits() } catch (e: Exception) { e.printStackTrace(); "" }
		}
		fun handicap(): String {
			// Null, empty or "0.0" all become "0", so "0.0" gives "0" while "-0.5" is kept as it
			// is.
			return try { h?.takeUnless { it.isEmpty() || it == "0.0" } ?: "0" } catch (e: Exception) { e.printStackTrace(); "0" }
		}
		fun betTypeId(): Int {
			return try { btid ?: 0 } catch (e: Exception) { e.printStackTrace(); 0 }
		}
		fun betTypeSelectionId(): Int {
			// btsid may be any Number, and toInt truncates, so 2.7 gives 2.
			return try { btsid.toInt() } catch (e: Exception) { e.printStackTrace(); 0 }
		}
		fun betTypeName(): String {
			return try { betTypeName ?: "" } catch (e: Exception) { e.printStackTrace(); "" }
		}
		fun betTeam(): String {
			return try { betTeam ?: "" } catch (e: Exception) { e.printStackTrace(); "" }
		}
		fun homeTeamName(): String {
			return try { homeTeamName ?: "" } catch (e: Exception) { e.printStackTrace(); "" }
		}
		fun awayTeamName(): String {
			return try { awayTeamName ?: "" } catch (e: Exception) { e.printStackTrace(); "" }
		}
		fun leagueName(): String {
			return try { leagueName ?: "" } catch (e: Exception) { e.printStackTrace(); "" }
		}
		fun isSubHandicap(): Boolean {
			return subHandicap
		}
		fun marketType(): String {
			// Resolves the name of play id m through the IM market table.
			return try { MarketType.IM.getMarketTypeName(m) } catch (e: Exception) { e.printStackTrace(); "" }
		}
		/**
		 * Returns the trimmed text. Only handicap ("让") or over/under ("大/小") texts are shortened
		 * to limitLength, and only when they hold neither "总" nor "&", or hold one of the four
		 * total patterns.
		 */
		fun betOn(limitLength: Int = 13): String {
			if (betOn.isNullOrEmpty()) {
				return ""
			}
			return try {
				val content = betOn!!.trim()
				if (content.contains("让") || content.contains("大/小")) {
					if (!content.contains("总") && !content.contains("&")) {
						//让球玩法，限制长度
						toLimitText(content, limitLength)
					} else {
						if (content.contains("总分:大/小") || content.contains("总分:滚球大/小") || content.contains("总局数:大/小") || content.contains("总局数:滚球大/小")) {
							//总分:大/小^%Over/Under
							toLimitText(content, limitLength)
						} else {
							content
						}
					}
				} else {
					content
				}
			} catch (e: Exception) {
				// On failure the text is cut at twice the limit instead, which is 26 characters
				// with the default of 13.
				e.printStackTrace()
				//异常时按两倍长度截取
				toLimitText(betOn!!.trim(), limitLength * 2)
			}
		}
	}
}

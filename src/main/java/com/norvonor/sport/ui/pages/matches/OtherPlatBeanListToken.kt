/*
 * Captures the generic type List<OtherPlatBean> for Gson to deserialize lists.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.data.OtherPlatBean
import com.google.gson.reflect.TypeToken

class OtherPlatBeanListToken : TypeToken<List<OtherPlatBean>>() {
}

/*
 * Checks, under Robolectric with a plain Application, that ApiUtils reads its main API URL and its
 * DNS domain list from the key-value settings: both are empty before anything is stored, then
 * return exactly what was stored.
 */
package com.welvarix.php.yahu.data.source.utils.net

import android.app.Application
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class ApiUtilsTest {

    @Test
    fun apiDomainsComeFromTheSettingsWhenTheBuiltInOnesCannotBeDecrypted() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        assertEquals("", ApiUtils.getRemoteMomentMainApiUrl())
        assertEquals(emptyList<String>(), ApiUtils.getAliDnsDomainList())

        // The main URL is written straight under its key, while the DNS list goes through
        // saveAliDnsDomains; each read afterwards returns what was written.
        KeyValueUtils.getKeyValue().putString("remoteMomentMainApiUrl", "http://127.0.0.1:8080/")
        ApiUtils.saveAliDnsDomains(listOf("http://127.0.0.1:8080/"))
        assertEquals("http://127.0.0.1:8080/", ApiUtils.getRemoteMomentMainApiUrl())
        assertEquals(listOf("http://127.0.0.1:8080/"), ApiUtils.getAliDnsDomainList())
    }
}

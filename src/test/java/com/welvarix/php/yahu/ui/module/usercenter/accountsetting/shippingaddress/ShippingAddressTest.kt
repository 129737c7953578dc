package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Mine, settings, personal information, shipping address, add: the new address is sent and the list shows it; a tap on the back button closes the list. */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ShippingAddressTest {

    @get:Rule val main = MainScreenRule()

    @After fun logOut() { KeyValueUtils.getKeyValue().putString("req_token", "") } // the sandbox is shared: a guest again

    private fun Activity.tap(id: Int) = findViewById<View>(id).touch()

    @Test
    fun aNewAddressIsSentWithItsFieldsAndTheListShowsIt() {
        main.server.answers["at/v1/findUserAddressRecord"] = """{"userAddressList":[]}"""
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        val mine = main.tab<UserCenterFragment>(4)
        tapLater()
        mine.requireView().findViewById<View>(R.id.mine_player_setting_tv).touch()
        openStartedScreen()!!.tap(R.id.account_settings_personal_information_tv)
        openStartedScreen()!!.tap(R.id.personal_information_shipping_address_tv)
        val list = openStartedScreen()!!
        tapLater()
        val addresses = list.findViewById<RecyclerView>(R.id.shipping_address_rv)
        assertEquals(list.findViewById<View>(R.id.container_rl).height, addresses.height) // the list fills the page below the header
        addresses.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_add_root_ll).touch()
        val add = openStartedScreen()!!
        tapLater()

        val shown = add.window.decorView.descendants().filter { it.isShown }
        assertEquals(listOf(add.getString(R.string.shipping_address_add)), shown.filter { it.id == R.id.tv_title }.map { (it as TextView).text.toString() }) // one title
        assertEquals(1, shown.count { it.id == R.id.common_header_function_tv })
        assertEquals("", add.findViewById<TextView>(R.id.address_modify_area_tv).text.toString()) // a new address has no area until one is picked
        add.findViewById<EditText>(R.id.address_modify_name_et).setText("Wei")
        add.findViewById<EditText>(R.id.address_modify_phone_et).setText("13700137000")
        add.findViewById<EditText>(R.id.address_modify_detail_address_et).setText("Road 3")
        add.tap(R.id.address_modify_area_tv)
        tapLater()
        val confirm = add.getString(R.string.confirm)
        ShadowDialog.getLatestDialog().window!!.decorView.descendants().filterIsInstance<TextView>().first { it.text.toString() == confirm }.touch()
        main.server.answers["at/v1/findUserAddressRecord"] = """{"userAddressList":[{"id":"9","name":"Wei","phone":"13700137000",
            "area":"北京市北京市东城区","address":"Road 3","flag":0}]}"""
        add.tap(R.id.common_header_function_tv)
        tapLater()

        val sent = JsonParser.parseString(main.server.requests.single { it.startsWith("at/v1/newOneUserAddress ") }.substringAfter(' ')).asJsonObject
        assertEquals(listOf("Wei", "13700137000", "北京市", "北京市北京市东城区", "Road 3"),
            listOf("receivepeople", "receivemobile", "receiveprov", "receivearea", "receiveaddress").map { sent.get(it)?.asString })
        assertTrue(add.isFinishing)
        assertTrue(list.window.decorView.shownTexts().toString(), list.window.decorView.shownTexts().contains("Wei"))

        // the back button sits at the left edge, where a drag is a swipe back: a tap still takes it
        list.findViewById<View>(R.id.iv_back).touch()
        assertTrue(list.isFinishing)
    }
}

/*
 * Checks how ExceptionHandle.toResponseThrowable turns failures into a code and message: a
 * ServerException passes its own code, message and data through, an HTTP status keeps its number
 * as the code only for 403, and a refused connection gets a code apart from other socket errors.
 */
package com.welvarix.php.yahu.data.source.utils.net.error

import android.app.Application
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketException

/**
 * Every request chain of the data layer ends its errors in ExceptionHandle: the screens read the
 * code and message of the ResponseThrowable it makes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class ExceptionHandleTest {

    @Test
    fun serverErrorKeepsTheBusinessCodeMessageAndData() {
        val data = listOf("field")
        val error = ExceptionHandle.toResponseThrowable(
            ServerException("40003", "余额不足", null, data, "https://api/at/v1/x", "POST"))
        assertEquals("40003", error.code)
        assertEquals("余额不足", error.message)
        // assertSame, not assertEquals: the very list handed to the ServerException must come out
        // on the result.
        assertSame(data, error.data)
    }

    @Test
    fun httpStatusOnly403KeepsItsCode() {
        fun http(status: Int) = HttpException(Response.error<Any>(status, "".toResponseBody(null)))
        assertEquals("403", ExceptionHandle.toResponseThrowable(http(403)).code)
        val other = ExceptionHandle.toResponseThrowable(http(502))
        assertEquals("-1003", other.code)
        // Any status other than 403 gets the fixed code above, with the status number placed in
        // the message in parentheses.
        assertEquals("网络错误(502)", other.message)
    }

    @Test
    fun connectFailureIsNotTakenForAGenericSocketError() {
        assertEquals("-1002", ExceptionHandle.toResponseThrowable(ConnectException("refused")).code)
        // ConnectException is a subclass of SocketException, so these two differing codes show the
        // refused connection is told apart instead of being matched as a socket error.
        assertEquals("-1006", ExceptionHandle.toResponseThrowable(SocketException("reset")).code)
    }
}

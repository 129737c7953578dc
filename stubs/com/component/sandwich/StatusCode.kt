// Stand-in for Sandwich (relocated to com.component.sandwich): the HTTP status of a response;
// Unknown when there was none.
package com.component.sandwich

enum class StatusCode(val code: Int) {
    Unknown(0),
    OK(200),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    InternalServerError(500),
    ServiceUnavailable(503);

    companion object {
        fun of(code: Int): StatusCode = entries.firstOrNull { it.code == code } ?: Unknown
    }
}

// Stand-in for Sandwich (relocated to com.component.sandwich): handles each kind of ApiResponse.
package com.component.sandwich.operators

import com.component.sandwich.ApiResponse

abstract class ApiResponseSuspendOperator<T> {
    abstract suspend fun onSuccess(apiResponse: ApiResponse.Success<T>)
    abstract suspend fun onError(apiResponse: ApiResponse.Failure.Error)
    abstract suspend fun onException(apiResponse: ApiResponse.Failure.Exception)
}

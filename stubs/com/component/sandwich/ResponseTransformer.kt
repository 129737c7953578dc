// Stand-in for Sandwich (relocated to com.component.sandwich): b(response, operator) hands a
// response to the operator's onSuccess, onError or onException, as its kind is.
package com.component.sandwich

import com.component.sandwich.operators.ApiResponseSuspendOperator

object ResponseTransformer {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun <T> b(response: ApiResponse<*>, operator: ApiResponseSuspendOperator<T>) {
        when (response) {
            is ApiResponse.Success<*> -> operator.onSuccess(response as ApiResponse.Success<T>)
            is ApiResponse.Failure.Error -> operator.onError(response)
            is ApiResponse.Failure.Exception -> operator.onException(response)
        }
    }
}

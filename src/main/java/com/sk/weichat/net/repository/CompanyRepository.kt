/*
 * Wraps the organization endpoints for companies, departments and employees in static calls that
 * return reactive streams. Each public method gets the Retrofit Service proxy from RetrofitManager
 * and calls the matching @GET method with the caller's query map. It then passes the resulting
 * Flowable<BaseResult<T>> through ResponseComposer.compose, which gives the caller a
 * Flowable<Result<T>>. The object keeps no state between calls. The string constants only supply
 * relative paths to the Service annotations, so they must stay compile-time constants.
 */
package com.sk.weichat.net.repository

import com.mt.chat.internal.ResponseComposer
import com.sk.weichat.bean.company.Company
import com.sk.weichat.bean.company.StructBeanNetInfo
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.QueryMap

object CompanyRepository {

    /**
     * None of the paths starts with a slash, so Retrofit resolves each one against the full base
     * URL of the Retrofit instance that RetrofitManager builds, not against the host root.
     */
    private const val COMPANY_LIST = "org/company/list"
    private const val GET_COMPANY_DETAIL = "org/company/get"

    private const val GET_EMPLOYEE_NUMBER_OF_COMPANY = "org/company/empNum"
    private const val GET_DEPARTMENT_DETAIL = "org/employee/get"
    private const val GET_EMPLOYEE_DETAIL = "org/dpartment/get"
    private const val EMPLOYEE_LIST = "org/employee/list"
    private const val DEPARTMENT_LIST = "org/department/list"
    private const val CREATE_COMPANY = "org/company/create"
    private const val DELETE_COMPANY = "org/company/delete"
    private const val MODIFY_COMPANY_NAME = "org/company/modify"
    private const val CHANGE_NOTIFICATION = "org/company/changeNotice"
    private const val SEARCH_COMPANY = "org/company/search"
    private const val AUTO_SEARCH_COMPANY = "org/company/getByUserId"
    private const val CREATE_DEPARTMENT = "org/department/create"
    private const val DELETE_DEPARTMENT = "org/department/delete"
    private const val MODIFY_DEPARTMENT_NAME = "org/department/modify"

    private const val ADD_EMPLOYEE = "org/employee/add"
    private const val DELETE_EMPLOYEE = "org/employee/delete"
    private const val CHANGE_EMPLOYEE_IDENTITY = "org/employee/modifyPosition"

    //修改员工部门
    private const val MODIFY_EMPLOYEE_DEPARTMENT = "org/employee/modifyDpart"

    private const val SETUP_MANAGER = "org/company/setManager"
    private const val EXIT_COMPANY = "org/company/quit"

    /**
     * Retrofit builds the implementation of this interface at runtime. Each map entry becomes one
     * name=value query pair; for example, {"companyId" to "7"} is sent as ?companyId=7. An empty
     * map sends the bare path. The non-null String types keep null keys or values out of the map,
     * and Retrofit would reject those.
     */
    interface Service {
        @GET(ADD_EMPLOYEE)
        fun addEmployee(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(CHANGE_EMPLOYEE_IDENTITY)
        fun changeEmployeeIdentity(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * This call and createCompany declare a typed payload: a list of StructBeanNetInfo here
         * and a Company there. Every other call declares Any, so callers get no typed data back
         * from them.
         */
        @GET(AUTO_SEARCH_COMPANY)
        fun autoQueryCompany(@QueryMap params: Map<String, String>): Flowable<BaseResult<MutableList<StructBeanNetInfo>>>

        @GET(CREATE_COMPANY)
        fun createCompany(@QueryMap params: Map<String, String>): Flowable<BaseResult<Company>>

        @GET(CREATE_DEPARTMENT)
        fun createDepartment(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(DELETE_COMPANY)
        fun deleteCompany(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(DELETE_DEPARTMENT)
        fun deleteDepartment(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(DELETE_EMPLOYEE)
        fun deleteEmployee(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(EXIT_COMPANY)
        fun exitCompany(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(MODIFY_COMPANY_NAME)
        fun modifyCompanyName(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(MODIFY_DEPARTMENT_NAME)
        fun modifyDepartmentName(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(MODIFY_EMPLOYEE_DEPARTMENT)
        fun modifyEmployeeDepartment(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

    }

    /**
     * Builds and wraps the request in one expression. Nothing in this object checks params, so
     * supplying the keys the server expects is left to the caller. The same literal "compose(...)"
     * goes with every call in both repositories.
     */
    @JvmStatic
    fun addEmployee(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).addEmployee(params), "compose(...)")
    }

    /**
     * The public name differs from the Service method it calls, autoQueryCompany, but both lead to
     * org/company/getByUserId.
     */
    @JvmStatic
    fun autoSearchCompany(params: Map<String, String>): Flowable<Result<MutableList<StructBeanNetInfo>>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).autoQueryCompany(params),
            "compose(...)")
    }

    @JvmStatic
    fun changeEmployeeIdentity(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).changeEmployeeIdentity(params),
            "compose(...)")
    }

    /**
     * The only call here whose Result carries a Company, taken from the response of
     * org/company/create.
     */
    @JvmStatic
    fun createCompany(params: Map<String, String>): Flowable<Result<Company>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).createCompany(params), "compose(...)")
    }

    @JvmStatic
    fun createDepartment(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).createDepartment(params), "compose(...)")
    }

    @JvmStatic
    fun deleteCompany(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).deleteCompany(params), "compose(...)")
    }

    @JvmStatic
    fun deleteDepartment(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).deleteDepartment(params), "compose(...)")
    }

    @JvmStatic
    fun deleteEmployee(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).deleteEmployee(params), "compose(...)")
    }

    @JvmStatic
    fun exitCompany(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).exitCompany(params), "compose(...)")
    }

    @JvmStatic
    fun modifyCompanyName(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).modifyCompanyName(params), "compose(...)")
    }

    @JvmStatic
    fun modifyDepartmentName(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).modifyDepartmentName(params),
            "compose(...)")
    }

    /**
     * Sends the caller's map unchanged to org/employee/modifyDpart through
     * Service.modifyEmployeeDepartment.
     */
    @JvmStatic
    fun modifyEmployeeDepartment(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).modifyEmployeeDepartment(params),
            "compose(...)")
    }

}

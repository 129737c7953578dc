package com.welvarix.sport.sdk.core;

/**
 * string资源识别
 *
 */
public final class R {

    private R() {
    }

    public static final class string {
        public static final int sdk_unknown_error = 2131954932;
        public static final int sdk_parsing_error = 2131954922;
        public static final int sdk_unable_connect_to_server = 2131954931;
        public static final int sdk_server_unavailable = 2131954928;
        public static final int sdk_server_execution_timeout = 2131954927;
        public static final int sdk_network_error = 2131954920;
        public static final int sdk_connection_timed_out = 2131954914;
        public static final int sdk_unable_connect_to_no_server = 2131954930;
        public static final int sdk_illegal_ip = 2131954916;
        public static final int sdk_http_error_no_content = 2131954915;
        public static final int sdk_bad_gateway = 2131954912;
        public static final int sdk_request_type_could_not_be_matched = 2131954924;
        public static final int sdk_resource_does_not_exist = 2131954925;
        public static final int sdk_request_denied = 2131954923;
        public static final int sdk_operation_is_not_authorized = 2131954921;
        public static final int sdk_server_error = 2131954926;
        public static final int sdk_system_is_under_maintenance = 2131954929;
        public static final int sdk_log_in_first_before_proceeding = 2131954917;
        public static final int sdk_account_logged_in_on_another_device = 2131954911;
        public static final int sdk_certificate_verification_failed = 2131954913;
        public static final int sdk_login_expired_please_log_in_again = 2131954918;
        public static final int sdk_login_expired_please_log_in_again2 = 2131954919;

        private string() {
        }
    }
}

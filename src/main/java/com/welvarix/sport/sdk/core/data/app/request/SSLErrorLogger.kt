package com.welvarix.sport.sdk.core.data.app.request

import java.io.Serializable

/**
 * A model class that represents an SSL error log entry.
 * This class holds all the necessary information about an SSL error
 * that occurred during a network request.
 */
data class SSLErrorLogger(
    // Basic request information
    val requestUrl: String,                   // URL of the request
    val requestHeaders: String,               // Headers sent in the request (as string)
    val requestBody: String?,                 // Body of the request (if any)
    
    // Response information
    val responseCode: Int,                    // HTTP response code
    val responseMessage: String,              // Response message
    
    // Error information
    val errorCode: String,                    // Error code
    val deviceInfo: String,                   // Device information
    val errorTime: Long = System.currentTimeMillis(), // Time the error occurred
    val errorDate: String? = null,            // Date string of the error
    val exceptionType: String? = null,        // The type of exception
    val exceptionMessage: String? = null,     // Detailed exception message
    
    // SSL-specific information
    val sslErrorDetails: SSLErrorDetails? = null, // SSL-specific error details
    
    // Connection context
    val connectionInfo: ConnectionInfo? = null,   // Information about the connection
    
    // Application context
    val appLifecycleState: String? = null,    // App lifecycle state
    val sessionDuration: Long? = null         // Duration of the app session
) : Serializable {
    
    /**
     * Nested data class for SSL-specific error details
     */
    data class SSLErrorDetails(
        val errorType: String,                // Type of SSL error
        val certInfo: String? = null,         // Certificate details (if available)
        val tlsVersion: String? = null,       // TLS version used
        val cipherSuite: String? = null,      // Cipher suite if available
        val handshakeStep: String? = null     // At which step of handshake the error occurred
    ) : Serializable
    
    /**
     * Nested data class for connection-related information
     */
    data class ConnectionInfo(
        val networkType: String,               // Network type
        val signalStrength: Int? = null,       // Signal strength if available
        val dnsServer: String? = null,         // DNS server being used
        val ipAddress: String? = null,         // IP address if available
        val connectionAge: Long? = null        // How long connection has been established
    ) : Serializable
}

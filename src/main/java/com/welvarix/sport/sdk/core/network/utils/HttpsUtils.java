/*
 * Builds a TLS context from an optional trust store of given certificates and an optional BKS
 * client key store. It returns the socket factory together with the X509 trust manager that OkHttp
 * needs alongside it. Any exception is rethrown as AssertionError.
 */
package com.welvarix.sport.sdk.core.network.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory for OkHttp: trusts the given certificates (the system's when none are
 * given) and presents the client key of the given BKS store, if any.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trusted = null;
            if (certificates != null && certificates.length > 0) {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty store to fill.
                trusted.load(null);
                for (int i = 0; i < certificates.length; i++) {
                    // Each stream yields one certificate, and the alias is its index, so aliases
                    // never collide. The streams are not closed here.
                    Certificate certificate = certificateFactory.generateCertificate(certificates[i]);
                    trusted.setCertificateEntry(Integer.toString(i), certificate);
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null store makes the factory use the system's default trusted certificates.
            trustManagerFactory.init(trusted);
            KeyManager[] keyManagers = null;
            // A client key needs both the BKS stream and the password. Otherwise no client
            // certificate is offered.
            if (bksFile != null && password != null) {
                KeyStore clientKeys = KeyStore.getInstance("BKS");
                clientKeys.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The same password unlocks the store and its keys.
                keyManagerFactory.init(clientKeys, password.toCharArray());
                keyManagers = keyManagerFactory.getKeyManagers();
            }
            SSLParams params = new SSLParams();
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    // If several X509 managers are returned, the last one wins.
                    params.trustManager = (X509TrustManager) trustManager;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = sslContext.getSocketFactory();
            return params;
        } catch (Exception e) {
            // AssertionError is an Error, so callers catching Exception will not see it.
            throw new AssertionError(e);
        }
    }
}

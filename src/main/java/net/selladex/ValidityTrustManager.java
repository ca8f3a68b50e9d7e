/*
 * Accepts a server chain only when every certificate is within its validity period and the
 * platform's default trust manager also accepts the chain. Client chains pass without checks, and
 * no issuers are advertised.
 */
package net.selladex;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class ValidityTrustManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(final java.security.cert.X509Certificate[] array, final String s) throws CertificateException {
    }

    @Override
    public final void checkServerTrusted(final java.security.cert.X509Certificate[] array, final String s) throws CertificateException {
        for (final java.security.cert.X509Certificate x509Certificate : array) {
            // checkValidity compares against the current time and throws a CertificateException
            // subclass, which stops the check at the first expired or not-yet-valid certificate.
            x509Certificate.checkValidity();
        }
        // The chain must also lead to a root the platform trusts
        if (array.length > 0) {
            platformTrustManager().checkServerTrusted(array, s);
        }
    }

    /**
     * Builds a new factory on each call, initialised with a null KeyStore so it uses the system's
     * default trusted roots, and returns its first X509 manager.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (final TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (final GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when the factory yields no X509 manager, so the trust check fails with this
        // exception.
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public final java.security.cert.X509Certificate[] getAcceptedIssuers() {
        return new java.security.cert.X509Certificate[0];
    }
}

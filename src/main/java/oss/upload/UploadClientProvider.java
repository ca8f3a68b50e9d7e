/*
 * Keeps one process-wide provider that lazily builds and caches a StorageClient. The first
 * getClient call also changes process-wide HTTPS defaults: it installs a PlatformHostnameVerifier
 * and, when a TLS context can be built, a socket factory whose trust manager defers to the
 * platform default. The context field must be set before that first call, because the client is
 * built from its application context. ResultCallback and UploadOwner are the types through which
 * upload results and upload owners are passed around.
 */
package oss.upload;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import common.ResourceUtils;

import settings.ClientSettings;

import storage.Storage;
import storage.StorageClient;

public final class UploadClientProvider {


    public static UploadClientProvider instance;

    public StorageClient client;

    public Context context;

    /**
     * Creation is guarded by the class lock, so concurrent first calls share one instance.
     */
    public static UploadClientProvider getInstance() {
        synchronized (UploadClientProvider.class) {
            if (UploadClientProvider.instance == null) {
                UploadClientProvider.instance = new UploadClientProvider();
            }
        }

        return UploadClientProvider.instance;
    }

    public final Storage getClient() {
        if (client == null) {
            ClientSettings configuration = new ClientSettings();
            ResourceUtils.enabled = true;

            // This default applies to every later HttpsURLConnection in the process that does not
            // set its own verifier, not only to this client.
            HttpsURLConnection.setDefaultHostnameVerifier(new PlatformHostnameVerifier());

            SSLSocketFactory ssf = null;

            try {

                PlatformTrustManager xtm = new PlatformTrustManager();

                SSLContext ctx = SSLContext.getInstance("TLS");

                ctx.init(null, new TrustManager[]{xtm}, new SecureRandom());

                ssf = ctx.getSocketFactory();

            } catch (Exception e) {

                // If building the TLS context fails, the error is only printed and the existing
                // default socket factory stays in place.
                e.printStackTrace();
            }


            if (ssf != null) {

                HttpsURLConnection.setDefaultSSLSocketFactory(ssf);

            }

            client = new StorageClient(context.getApplicationContext(), configuration);

        }
        return client;

    }

    public interface ResultCallback {
        void requestResult(String url);

        void requestFailed();
    }


    public interface UploadOwner {

    }


    public final class PlatformTrustManager implements X509TrustManager {

        private final X509TrustManager platformManager;

        // Delegates all checks to the platform's default trust manager.
        public PlatformTrustManager() throws GeneralSecurityException {
            // Initialising with a null KeyStore makes the factory use the platform's default trust
            // store; the first manager returned must be an X509TrustManager, or the cast throws.
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init((KeyStore) null);
            platformManager = (X509TrustManager) trustFactory.getTrustManagers()[0];
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] cert,
                                             String authType) throws CertificateException {
            platformManager.checkClientTrusted(cert, authType);
        }


        @Override
        public final void checkServerTrusted(X509Certificate[] cert,
                                             String authType) throws CertificateException {
            platformManager.checkServerTrusted(cert, authType);
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {

            return platformManager.getAcceptedIssuers();

        }
    }

}

package oss.upload;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Installed as the default HostnameVerifier, it forwards every check to the verifier it replaced.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {

    // The verifier that was the default before this one is installed.
    private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname,
                                SSLSession session) {

        return platformVerifier.verify(hostname, session);

    }
}

/*
 * Wraps a TLS socket factory built on a given trust manager and limits the SSL sockets it hands
 * out to protocols gathered once at class load. Each createSocket overload delegates to the inner
 * factory. If the result is an SSLSocket, it then sets the socket's enabled protocols from the
 * shared static array. When that array stayed null, because the probe socket was null or threw,
 * sockets keep their default protocols.
 */
package net.selladex;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.LinkedList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Null until the static block succeeds; shared by all instances and read by applyProtocols.
     */
    public static String[] protocols;

    public SSLSocketFactory delegate;

    // Collects the supported protocols, leaving out the SSL ones
    static {
        try {
            // An unconnected socket is enough to read getSupportedProtocols, so no network access
            // happens here.
            final SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                final LinkedList list = new LinkedList();
                final String[] supportedProtocols = socket.getSupportedProtocols();

                for (final String protocol : supportedProtocols) {
                    // Comparing in upper case drops names such as SSLv3 and keeps TLS names; for
                    // example, SSLv3, TLSv1 and TLSv1.2 leave TLSv1 and TLSv1.2.
                    if (!protocol.toUpperCase().contains("SSL")) {
                        list.add(protocol);
                    }
                }

                TlsSocketFactory.protocols = (String[]) list.toArray(new String[list.size()]);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    public TlsSocketFactory(final X509TrustManager x509TrustManager) {
        try {
            final SSLContext instance = SSLContext.getInstance("TLS");
            // Null key managers and SecureRandom mean no client certificate and default
            // randomness, so only the given trust manager decides server trust.
            instance.init(null, new X509TrustManager[]{x509TrustManager}, null);
            this.delegate = instance.getSocketFactory();
        } catch (final GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * setEnabledProtocols replaces the whole enabled list, so any protocol missing from the array
     * is switched off even if it was on by default.
     */
    public final void applyProtocols(final SSLSocket sslSocket) {
        if (TlsSocketFactory.protocols != null) {
            sslSocket.setEnabledProtocols(TlsSocketFactory.protocols);
        }
    }

    @Override
    public final Socket createSocket(final String s, final int n) throws IOException, UnknownHostException {
        final Socket socket = this.delegate.createSocket(s, n);
        if (socket instanceof SSLSocket) {
            this.applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(final String s, final int n, final InetAddress inetAddress, final int n2) throws IOException, UnknownHostException {
        final Socket socket = this.delegate.createSocket(s, n, inetAddress, n2);
        if (socket instanceof SSLSocket) {
            this.applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int n) throws IOException {
        final Socket socket = this.delegate.createSocket(inetAddress, n);
        if (socket instanceof SSLSocket) {
            this.applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int n, final InetAddress inetAddress2, final int n2) throws IOException {
        final Socket socket = this.delegate.createSocket(inetAddress, n, inetAddress2, n2);
        if (socket instanceof SSLSocket) {
            this.applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(final Socket socket, final String s, final int n, final boolean b) throws IOException {
        // This overload layers TLS over an existing connected socket, and b decides whether
        // closing the TLS socket also closes that underlying one.
        final Socket socket2 = this.delegate.createSocket(socket, s, n, b);
        if (socket2 instanceof SSLSocket) {
            this.applyProtocols((SSLSocket) socket2);
        }
        return socket2;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return null;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return null;
    }
}

/*
 * Adapts Apache HttpClient's SSLSocketFactory so that sockets come from its own TLS SSLContext,
 * whose trust decisions are made by SystemTrustManager. The inherited hostname verifier still
 * checks layered connections.
 */
package cn.sylatec.sso.net;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Field initializers run after super(truststore), so the context exists before the constructor
     * body initializes it. A NoSuchAlgorithmException from getInstance surfaces through the
     * constructor's throws clause.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);

        TrustManager tm = new SystemTrustManager(this);

        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket() {
        try {
            return sslContext.getSocketFactory().createSocket();
        } catch (Throwable e) {
            // rethrow lets a checked exception from the JSSE factory leave this method, which
            // declares none, without wrapping it.
            throw rethrow(e);
        }
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // A layered socket is not checked by connectSocket, so the host name is verified here.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }
}

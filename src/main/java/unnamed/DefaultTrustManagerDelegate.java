/*
 * X509 trust manager for the Weibo SSL socket factory. It looks up the platform default trust
 * manager once, in the constructor, and passes every client check, server check and issuer query
 * to it. When the lookup fails the field stays null and each method falls back: the checks throw
 * CertificateException, and the issuer list is empty.
 */
package unnamed;

import com.weibo.net.Utility;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Delegates every check to the platform's default X509 trust manager found at construction.
 */
public class DefaultTrustManagerDelegate implements X509TrustManager {
	final Utility.MySSLSocketFactory factory;
	// platform trust manager that performs the actual certificate checks
	private final X509TrustManager defaultTrustManager;
	
	public DefaultTrustManagerDelegate(Utility.MySSLSocketFactory factory) {
		this.factory = factory;
		this.defaultTrustManager = findDefaultTrustManager();
	}

	/**
	 * Passing a null KeyStore to init makes the factory use the system default trust store.
	 * Returns null if no X509 manager exists or setup fails.
	 */
	private static X509TrustManager findDefaultTrustManager() {
		try {
			TrustManagerFactory trustManagerFactory =
					TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init((KeyStore) null);
			// The first X509TrustManager in the factory's list is taken, and any later ones are
			// ignored.
			for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
				if (trustManager instanceof X509TrustManager) {
					return (X509TrustManager) trustManager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Errors are only printed, so the constructor gets null rather than an exception.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// Without a delegate, every client chain is rejected rather than accepted.
		if (defaultTrustManager == null) {
			throw new CertificateException("No default trust manager available");
		}
		// A CertificateException from the delegate reaches the caller unchanged, and so does the
		// server check's below.
		defaultTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// Without a delegate, every server chain is rejected rather than accepted.
		if (defaultTrustManager == null) {
			throw new CertificateException("No default trust manager available");
		}
		defaultTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// With no delegate, an empty array is returned instead of null.
		if (defaultTrustManager == null) {
			return new X509Certificate[0];
		}
		return defaultTrustManager.getAcceptedIssuers();
	}
}

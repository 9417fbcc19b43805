/*
 * Adapts OkHttp's Platform to Android by building an ordered list of socket adapters that are
 * supported on the running device. TLS extension setup and selected protocol lookup for each
 * socket are delegated to the first adapter in that list that matches it. Certificate chains are
 * cleaned through Android's trust manager extensions when they accept the given trust manager,
 * otherwise through a basic cleaner built from its trust roots. Whether cleartext is allowed for a
 * host is answered by the system network security policy.
 */
package app.tls;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsPlatform extends Platform {
    public static final AndroidTlsPlatform DEFAULT = null;
    public final List<SocketAdapter> providers;
    /**
     * True only on Android at API level 29 or higher; computed once when the class loads.
     */
    public static final boolean supportsAlpn = Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

    public AndroidTlsPlatform() {
        // Candidates in order of preference: the Android 10 adapter, then deferred adapters for
        // the Play provider, Conscrypt and BouncyCastle. Slot 0 is null off Dalvik or below API
        // 29, and listOfNotNull drops it.
        SocketAdapter[] candidateProviders = new SocketAdapter[4];
        candidateProviders[0] = "Dalvik".equals(System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29 ? new Android10SocketAdapter() : null;
        DeferredSocketAdapter.Factory playProviderFactory = AndroidSocketAdapter.Companion.getPlayProviderFactory();
        candidateProviders[1] = new DeferredSocketAdapter(playProviderFactory);
        DeferredSocketAdapter.Factory conscryptFactory = ConscryptSocketAdapter.Companion.getFactory();
        candidateProviders[2] = new DeferredSocketAdapter(conscryptFactory);
        DeferredSocketAdapter.Factory bouncyCastleFactory = BouncyCastleSocketAdapter.Companion.getFactory();
        candidateProviders[3] = new DeferredSocketAdapter(bouncyCastleFactory);
        List<SocketAdapter> candidates = kotlin.collections.CollectionsKt.listOfNotNull(candidateProviders);
        List<SocketAdapter> supported = new ArrayList<>();

        // isSupported is asked once here, so an adapter left out at construction stays out for the
        // life of this instance.
        for (SocketAdapter adapter : candidates) {
            if (adapter.isSupported()) {
                supported.add(adapter);
            }
        }

        // configureTlsExtensions and getSelectedProtocol take the first matching adapter in this
        // list, so position decides which one handles a socket.
        this.providers = supported;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        // X509TrustManagerExtensions throws IllegalArgumentException for a trust manager it cannot
        // wrap, which leaves extensions null.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // unsupported trust manager: fall back to the basic cleaner below
        }
        if (extensions != null) {
            cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        }

        // A non-null cleaner is returned in both cases.
        return cleaner != null ? cleaner : new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    @SuppressLint("NewApi")
    public boolean isCleartextTrafficPermitted(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        // A socket that no adapter matches is left unconfigured, with no error.
        SocketAdapter provider = null;
        for (SocketAdapter candidate : this.providers) {
            if (candidate.matchesSocket(sslSocket)) {
                provider = candidate;
                break;
            }
        }

        if (provider != null) {
            provider.configureTlsExtensions(sslSocket, hostname, protocols);
        }

    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // Returns null when no adapter matches the socket; otherwise the matching adapter's answer
        // is returned as it is.
        SocketAdapter provider = null;
        for (SocketAdapter candidate : this.providers) {
            if (candidate.matchesSocket(sslSocket)) {
                provider = candidate;
                break;
            }
        }

        return provider != null ? provider.getSelectedProtocol(sslSocket) : null;
    }
}

/*
 * Platform variant used only when h_2.a.h() is true and the device runs SDK 29 or later; the
 * companion a() returns a new instance in that case and null otherwise. The constructor keeps
 * those of four candidate k_2 objects whose b() is true, and e and h hand a socket to the first
 * kept entry whose a(socket) accepts it. c prefers the chain from vo.b_2.d.a over the parent's,
 * and j defers to the system network security policy for cleartext.
 */
package okhttp3.internal.platform;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import fn.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import lo.c0_2;

import vo.i_2;
import vo.j_2;
import vo.k_2;

public final class a_2 extends h_2 {

    public static final a_3 e = new a_3(null);
    /**
     * Computed once at class load, so h_2.a.h() is not re-read later.
     */
    private static final boolean f = h_2.a.h() && Build.VERSION.SDK_INT >= 29;

    private final List<k_2> d;

    public static final class a_3 {
        private a_3() {
        }

        public a_3(pn.g_2 marker) {
            this();
        }

        public final h_2 a() {
            if (b()) {
                return new a_2();
            }
            return null;
        }

        public final boolean b() {
            return a_2.f;
        }
    }

    public a_2() {
        Iterable iterable = n_2.j(new k_2[]{vo.a_2.a.a(), new j_2(vo.f_2.f.d()), new j_2(i_2.a.a()), new j_2(vo.g_2.a.a())});
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            k_2 adapter = (k_2) next;
            // Candidates whose b() is false are dropped here and never consulted by e or h.
            if (adapter.b()) {
                arrayList.add(next);
            }
        }
        this.d = arrayList;
    }

    public static final boolean q() {
        return f;
    }

    @Override
    public xo.c_2 c(X509TrustManager trustManager) {
        xo.c_2 chain = vo.b_2.d.a(trustManager);
        // A null result falls back to the parent class's implementation.
        return chain == null ? super.c(trustManager) : chain;
    }

    @Override
    public void e(SSLSocket sslSocket, String hostname, List<? extends c0_2> protocols) {
        Object next;
        Iterator<k_2> it = this.d.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((k_2) next).a(sslSocket)) {
                    break;
                }
            }
        }
        k_2 adapter = (k_2) next;
        // With no matching entry the socket is left unchanged.
        if (adapter != null) {
            adapter.d(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String h(SSLSocket sslSocket) {
        Object next;
        Iterator<k_2> it = this.d.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((k_2) next).a(sslSocket)) {
                    break;
                }
            }
        }
        k_2 adapter = (k_2) next;
        if (adapter != null) {
            return adapter.c(sslSocket);
        }
        // No kept entry accepted the socket.
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean j(String hostname) {
        // isCleartextTrafficPermitted(String) needs API 24, which the SDK 29 check in a() covers
        // for instances created through it.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}

/*
 * Finds which of a fixed set of certificates signed a given certificate. The constructor groups
 * certificates by subject name, and findIssuer narrows by the target's issuer name, then confirms
 * with a signature check. Equality and hash follow the grouped map.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex implements CertificateIndex {
    /**
     * Keys are subject names, so looking up a certificate's issuer name returns certificates whose
     * subject matches. Insertion order is kept, and equal certificates are stored once.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsByIssuer;

    public CertificateChainIndex(X509Certificate... certificates) {
        LinkedHashMap<X500Principal, Set<X509Certificate>> certsByIssuer = new LinkedHashMap<>();
        for (X509Certificate cert : certificates) {
            X500Principal principal = cert.getSubjectX500Principal();
            Set<X509Certificate> set = certsByIssuer.get(principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                certsByIssuer.put(principal, set);
            }
            set.add(cert);
        }
        this.certsByIssuer = certsByIssuer;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal principal = certificate.getIssuerX500Principal();
        Iterable set = this.certsByIssuer.get(principal);
        if (set == null) {
            return null;
        }
        Object obj = null;
        Iterator iterator = set.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            Certificate obj2 = (X509Certificate) next;
            try {
                certificate.verify(obj2.getPublicKey());
                obj = next;
                break;
            } catch (Exception e) {
                // Not signed by this candidate, try the next one
            }
        }
        return (X509Certificate) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof CertificateChainIndex) && ((CertificateChainIndex) obj).certsByIssuer.equals(this.certsByIssuer);
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}

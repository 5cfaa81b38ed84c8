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
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject;

    public CertificateChainIndex(X509Certificate... certificates) {
        LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();
        for (X509Certificate cert : certificates) {
            X500Principal principal = cert.getSubjectX500Principal();
            Set<X509Certificate> set = certsBySubject.get(principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                certsBySubject.put(principal, set);
            }
            set.add(cert);
        }
        this.certsBySubject = certsBySubject;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal principal = certificate.getIssuerX500Principal();
        Iterable set = this.certsBySubject.get(principal);
        if (set == null) {
            return null;
        }
        Object issuer = null;
        Iterator iterator = set.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            Certificate candidate = (X509Certificate) next;
            try {
                certificate.verify(candidate.getPublicKey());
                issuer = next;
                break;
            } catch (Exception e) {
                // Not signed by this candidate, try the next one
            }
        }
        return (X509Certificate) issuer;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof CertificateChainIndex) && ((CertificateChainIndex) obj).certsBySubject.equals(this.certsBySubject);
    }

    @Override
    public final int hashCode() {
        return this.certsBySubject.hashCode();
    }
}

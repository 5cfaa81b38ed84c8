/*
 * An index of certificates by issuer.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateIndex {
    X509Certificate findIssuer(X509Certificate certificate);
}

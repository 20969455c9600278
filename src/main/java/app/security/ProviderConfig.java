/*
 * Holds separate optional providers for signatures, keys and digests on top of SecurityConfig, and
 * each getter returns its own provider or falls back to the inherited general one.
 */
package app.security;

import java.security.Provider;

public final class ProviderConfig extends SecurityConfig {
    public Provider signatureProvider = null;
    public Provider keyProvider = null;
    public Provider digestProvider = null;

    public ProviderConfig() {
        // Both inherited values start null, so every getter returns null until either a specific
        // provider or the general provider is assigned.
        super(null, null);
    }

    // Each getter falls back to the general provider when no specific one is set
    public Provider getKeyProvider() {
        return this.keyProvider == null ? super.provider : this.keyProvider;
    }
    public Provider getSignatureProvider() {
        return this.signatureProvider == null ? super.provider : this.signatureProvider;
    }
    public Provider getDigestProvider() {
        return this.digestProvider == null ? super.provider : this.digestProvider;
    }
}

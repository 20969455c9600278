package app.security;

import java.security.Provider;
import java.security.SecureRandom;

public class SecurityConfig {
    public Provider provider;
    public SecureRandom random;

    public SecurityConfig() {
        this.provider = null;
        this.random = null;
    }

    public SecurityConfig(Provider provider, SecureRandom random) {
        this.provider = provider;
        this.random = random;
    }
    /**
     * @return the configured SecureRandom, or a new one if none is set
     */
    public SecureRandom getRandom() {
        return this.random == null ? new SecureRandom() : this.random;
    }
}

package app.constants;

public enum ConfigKey {
    BASE_URL("BaseUrl"),
    USERNAME("CredentialsUsername"),
    PASSWORD("CredentialsPassword"),
    AES_KEY("AesKey"),
    IV("Iv");

    /**
     * Name the value is saved under; renaming it loses access to saved values.
     */
    public final String storageKey;

    ConfigKey(String storageKey) {
        this.storageKey = storageKey;
    }
}

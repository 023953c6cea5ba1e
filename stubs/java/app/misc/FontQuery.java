// Stand-in for AndroidX's FontRequest: a downloadable font asked of a font provider.
package app.misc;

public final class FontQuery {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final String identifier;

    public FontQuery(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.identifier = providerAuthority + "-" + providerPackage + "-" + query;
    }
}

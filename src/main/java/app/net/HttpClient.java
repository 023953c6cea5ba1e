package app.net;

/**
 * The sign-in exchange's current request: the address of the request in flight.
 */
public final class HttpClient {
    public String url;
}

// Stand-in for the app's version and sign-in server (not rebuilt): JDK only, on this machine.
// Usage: SignInServer PORT USER:PASSWORD:EMAIL[:NAME] ...  Makes an RSA key pair and answers
// api/version.php ({"Status":"OK"}), api/key.php ({"RsaPublicKey": PEM}) and api/login.php (basic
// credentials of a known user and "Data" that its private key decrypts: the user's profile).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public final class SignInServer {
    public final HttpServer http;
    public final KeyPair keys;
    /** User name to {password, email, name}. */
    public final Map<String, String[]> users = new LinkedHashMap<>();

    public SignInServer(int port, String... users) throws Exception {
        for (String user : users) {
            String[] parts = user.split(":", 4);
            this.users.put(parts[0], new String[]{parts[1], parts[2], parts.length > 3 ? parts[3] : parts[0]});
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/version.php", exchange -> send(exchange, 200, "{\"Status\":\"OK\"}"));
        http.createContext("/api/key.php", exchange -> {
            String body = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()).replaceAll("(.{64})", "$1\n");
            send(exchange, 200, "{\"RsaPublicKey\":\"" + ("-----BEGIN PUBLIC KEY-----\n" + body + "\n-----END PUBLIC KEY-----").replace("\n", "\\n") + "\"}");
        });
        http.createContext("/api/login.php", this::login);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    void login(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String[] credentials = authorization == null || !authorization.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        String[] user = credentials.length == 2 ? users.get(credentials[0]) : null;
        if (user == null || !user[0].equals(credentials[1])) {
            send(exchange, 401, "{\"Error\":\"Wrong user name or password\"}");
            return;
        }
        Matcher data = Pattern.compile("\"Data\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            cipher.doFinal(Base64.getDecoder().decode(data.find() ? data.group(1).replace("\\/", "/") : ""));
        } catch (Exception e) {
            send(exchange, 400, "{\"Error\":\"Data cannot be decrypted\"}");
            return;
        }
        int id = 1;
        for (String name : users.keySet()) {
            if (name.equals(credentials[0])) {
                break;
            }
            id++;
        }
        send(exchange, 200, "{\"Id\":" + id + ",\"Username\":\"" + credentials[0] + "\",\"Email\":\"" + user[1] + "\",\"Name\":\"" + user[2] + "\"}");
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        String[] users = new String[args.length - 1];
        System.arraycopy(args, 1, users, 0, users.length);
        SignInServer server = new SignInServer(Integer.parseInt(args[0]), users);
        System.out.println("Sign-in stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}

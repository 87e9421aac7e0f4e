// Stand-in for the pack.example asset server: serves a folder over HTTPS (443) and HTTP (80) on the loopback address.
package pack.example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AssetServer {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Path root;
    private final HttpServer[] servers = new HttpServer[2];

    private AssetServer(Path root) {
        this.root = root;
    }

    /** The TLS context that serves pack.example's certificate from the key store. */
    public static SSLContext context(Path keyStore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    public static AssetServer start(Path siteRoot, Path keyStore) throws Exception {
        AssetServer server = new AssetServer(siteRoot);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context(keyStore)));
        server.servers[0] = https;
        server.servers[1] = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        for (HttpServer s : server.servers) {
            s.createContext("/", server::serve);
            s.start();
        }
        return server;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Path file = root.resolve(path.substring(1));
        if ("GET".equals(exchange.getRequestMethod()) && Files.isRegularFile(file)) {
            byte[] bytes = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    public void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
    }
}

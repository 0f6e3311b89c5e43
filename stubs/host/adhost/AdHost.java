// Stand-in for the app's ad host (ads-host.example), which can't be had here: a small
// static HTTP server on loopback, on the JDK's own HTTP server, that answers each path
// with the file of that name under its folder (add/mainswitch.php, add/details.txt,
// add/switch.php, add/N.png, add/N_bg.png), else 404. The app reaches it unchanged when
// the JVM's http.proxyHost and http.proxyPort point at it.
package adhost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdHost {

	/** The catalogue this stand-in serves by default, beside this file. */
	public static final Path CATALOGUE = Paths.get("stubs/host/adhost");

	/** The paths asked for, in order. */
	public final List<String> requested = new CopyOnWriteArrayList<>();

	private final HttpServer server;

	public AdHost(Path folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requested.add(path);
			Path file = folder.resolve(path.substring(1));
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	/** Sends the JVM's plain HTTP through this host, as the ad host's name would. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}

// Starts the stand-in servers on this machine's loopback: the app's backend (HTTPS on 443, its images also on 80), the machines' control server (HTTPS on 10038, 10054) and WeChat's sign-in API (443).
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {

	/** One lock for the state the servers share. */
	static final Object LOCK = new Object();
	private static boolean started;

	private StandIns() {
	}

	/** Loads the state and starts every server, once per JVM. */
	public static synchronized void startAll() {
		if (started) {
			return;
		}
		started = true;
		reset();
		ExecutorService threads = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin");
			t.setDaemon(true);
			return t;
		});
		Control control = new Control();
		Backend backend = new Backend();
		WeChat weChat = new WeChat();
		serve(false, 80, backend, threads);
		serve(true, 10038, control, threads);
		serve(true, 10054, control, threads);
		// the backend and WeChat share port 443, told apart by the host asked for
		serve(true, 443, ex -> (String.valueOf(ex.getRequestHeaders().getFirst("Host")).startsWith("api.weixin.qq.com")
				? weChat : backend).handle(ex), threads);
	}

	/** Reloads the backend's state from the data file and forgets games and tokens. */
	public static void reset() {
		synchronized (LOCK) {
			Backend.load();
			Control.clear();
		}
	}

	private static void serve(boolean https, int port, HttpHandler handler, ExecutorService threads) {
		try {
			InetSocketAddress at = new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port);
			HttpServer server = https ? HttpsServer.create(at, 0) : HttpServer.create(at, 0);
			if (https) {
				((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(tls()));
			}
			server.createContext("/", handler);
			server.setExecutor(threads);
			// the server's dispatcher thread takes the daemon flag of the thread that starts it
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
		} catch (IOException | GeneralSecurityException | InterruptedException e) {
			System.err.println("standin: port " + port + " not served: " + e);
		}
	}

	/** TLS with the key in stubs/standin.jks (system property standin.keystore), password changeit. */
	private static SSLContext tls() throws IOException, GeneralSecurityException {
		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/standin.jks"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		return tls;
	}

	/** Starts all servers and blocks, for manual runs. */
	public static void main(String[] args) throws InterruptedException {
		startAll();
		System.out.println("stand-in servers up: backend :443 (images :80), control :10038 :10054, WeChat :443");
		Thread.currentThread().join();
	}
}

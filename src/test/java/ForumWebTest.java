/*
 * Base class for browser-style tests. Before each test it copies the web app into a temporary
 * directory, starts an embedded Jetty server on a free local port, and builds an HTTP client that
 * keeps cookies. After each test it stops the server and deletes the copy. get, post and connecter
 * all share the current client and its cookies; nouveauNavigateur swaps in a new client to act as
 * another visitor.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.Before;

/**
 * Sert une copie temporaire de src/main/webapp (web.xml et struts-config.xml reels)
 * sur 127.0.0.1, comme mvn jetty:run, et la parcourt comme un navigateur.
 * Chaque test a sa propre copie, et donc une base neuve.
 */
public abstract class ForumWebTest {

	protected Path webapp;
	private Server server;
	private String base;
	private HttpClient client;
	protected CookieManager cookies;

	@Before
	public void demarrer() throws Exception {
		webapp = Files.createTempDirectory("forum");
		Path source = Paths.get("src/main/webapp");
		try (Stream<Path> fichiers = Files.walk(source)) {
			for (Path f : (Iterable<Path>) fichiers::iterator) {
				// Sans les donnees d'un mvn jetty:run
				String relatif = source.relativize(f).toString();
				// getName(0) is the top-level folder under webapp, and users and forum are skipped
				// so the app builds its data afresh. The root itself has an empty relative path
				// and is skipped because the temporary directory already exists. Files.walk lists
				// a directory before its contents, so each folder is created before its files are
				// copied.
				String dossier = source.relativize(f).getName(0).toString();
				if (!relatif.isEmpty() && !dossier.equals("users") && !dossier.equals("forum")) {
					Files.copy(f, webapp.resolve(relatif));
				}
			}
		}
		// Port 0 lets the system pick a free port, which is read back once the server has started.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		Configuration.ClassList.setServerDefault(server).addBefore(
				JettyWebXmlConfiguration.class.getName(), AnnotationConfiguration.class.getName());
		WebAppContext context = new WebAppContext(webapp.toString(), "/");
		// Classes are looked up on the test classpath first, so the web app runs the project's
		// compiled classes and libraries.
		context.setParentLoaderPriority(true);
		// Only container jars whose names match struts-taglib or jstl are scanned, which is where
		// the JSP tag libraries come from.
		context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
				".*/(struts-taglib|jstl)[^/]*\\.jar$");
		server.setHandler(context);
		server.start();
		// The real port is known only after start, so base is built here; every path given to get
		// and post is appended to it.
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
	}

	@After
	public void arreter() throws Exception {
		server.stop();
		// Reverse order deletes children before their folders, since File.delete does nothing on a
		// non-empty directory.
		try (Stream<Path> fichiers = Files.walk(webapp)) {
			fichiers.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	@Before
	public void nouveauNavigateur() {
		cookies = new CookieManager();
		client = HttpClient.newBuilder().cookieHandler(cookies)
				.followRedirects(HttpClient.Redirect.NORMAL).build();
	}

	protected String get(String chemin) throws Exception {
		return envoyer(HttpRequest.newBuilder(URI.create(base + chemin)));
	}

	/** Envoie un formulaire : champs = nom1, valeur1, nom2, valeur2... */
	protected String post(String chemin, String... champs) throws Exception {
		StringBuilder corps = new StringBuilder();
		// Fields come as name/value pairs, and only the values are URL-encoded. For example,
		// ("login", "a b") becomes login=a+b. An odd count throws on champs[i + 1].
		for (int i = 0; i < champs.length; i += 2) {
			corps.append(i == 0 ? "" : "&").append(champs[i]).append('=')
					.append(URLEncoder.encode(champs[i + 1], StandardCharsets.UTF_8));
		}
		return envoyer(HttpRequest.newBuilder(URI.create(base + chemin))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(corps.toString())));
	}

	private String envoyer(HttpRequest.Builder requete) throws Exception {
		// Redirects are followed, so the returned body is that of the final page.
		return client.send(requete.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
	}

	protected void connecter(String login, String password) throws Exception {
		// Passes only if the resulting page shows "Connecté : " followed by the login; otherwise
		// the test fails at once.
		assertTrue(post("login.do", "login", login, "password", password).contains("Connecté : " + login));
	}
}

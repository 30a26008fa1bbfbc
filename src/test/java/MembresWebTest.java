/*
 * Browser-style tests of what visitors and members see. They cover the data files created at first
 * start, login and logout, browsing the seeded categories, forums and topics, replying and editing
 * in BBCode, profile signatures, a member's post list, and root creating categories and forums.
 * Each test runs on its own fresh copy and server from ForumWebTest, so nothing posted here
 * carries over.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.Test;

/** Ce que font les membres, depuis un navigateur. */
public class MembresWebTest extends ForumWebTest {

	/**
	 * The seeded topic, topic 1 of forum 1 in category 1, which most replies target.
	 */
	private static final String TOPIC = "afficher.do?c=1&f=1&t=1";

	@Test
	public void lePremierDemarrageCreeLaBaseEtRootEstAdministrateur() throws Exception {
		// The files are checked before any request is made, which shows the plug-in wrote the base
		// at startup.
		assertTrue(Files.exists(webapp.resolve("users/listUser.xml")));
		assertTrue(Files.exists(webapp.resolve("forum/cat1/forum1/topic1/topic1.xml")));
		connecter("root", "changeme");
		assertTrue(get("").contains("admin.do?partie=1"));
	}

	@Test
	public void connexionRefuseeOuAccepteeEtDeconnexion() throws Exception {
		assertTrue(post("login.do", "login", "root", "password", "faux").contains("Login ou mot de passe incorrect."));
		// The cookies after the failed login are saved so the test can show that a successful
		// login changes them.
		String session = cookies.getCookieStore().getCookies().toString();
		connecter("membre2", "root");
		assertNotEquals(session, cookies.getCookieStore().getCookies().toString());
		assertTrue(get("logout.do").contains("<h1>Connexion</h1>"));
		assertFalse(get("accueil.do").contains("Connecté"));
	}

	@Test
	public void lAccueilListeLesCategoriesEtLeursForums() throws Exception {
		String page = get("");
		assertTrue(page.contains("<a href=\"afficher.do?c=2\">Détente</a>"));
		assertTrue(page.contains("<a href=\"afficher.do?c=3&amp;f=1\">Les jeux du moment</a>"));
		// The categories must appear in this order on the home page.
		assertTrue(page.indexOf("Général") < page.indexOf("Détente") && page.indexOf("Détente") < page.indexOf("Jeux"));
	}

	@Test
	public void parcourirCategorieForumTopic() throws Exception {
		assertTrue(get("afficher.do?c=2").contains("afficher.do?c=2&amp;f=3\">Présentation</a>"));
		assertTrue(get("afficher.do?c=1&f=1").contains("afficher.do?c=1&amp;f=1&amp;t=1\">Venez Signer le Livre D&#039;Or !</a>"));
		String topic = get(TOPIC);
		assertTrue(topic.contains("<b>root</b>"));
		assertTrue(topic.contains("Merci de votre compréhension"));
	}

	@Test
	public void repondreAUnTopicEnBBCode() throws Exception {
		connecter("membre3", "root");
		String page = post("post.do?c=1&f=1&t=1", "contenu", "[b]gras[/b] déjà");
		// The rendered reply must appear after the author's bold name, which shows the BBCode
		// became HTML inside the new post.
		assertTrue(page.indexOf("<div><b>gras</b> déjà</div>") > page.indexOf("<b>membre3</b>"));
		assertTrue(post("post.do?c=1&f=1&t=1", "contenu", " ").contains("Le contenu est obligatoire."));
	}

	@Test
	public void editerSonPostMaisPasCeluiDUnAutre() throws Exception {
		connecter("membre4", "root");
		String page = post("post.do?c=1&f=1&t=1", "contenu", "avant");
		// The new post's edit link is the last one on the page. Cutting it out before the Éditer
		// label and unescaping &amp; gives a usable query string.
		String lien = page.substring(page.lastIndexOf("editPostAvant.do"), page.lastIndexOf("\">Éditer")).replace("&amp;", "&");
		assertTrue(get(lien).contains(">avant</textarea>"));
		page = post(lien.replace("editPostAvant", "editPost"), "contenu", "après");
		assertTrue(page.contains("<div>après</div>"));
		assertFalse(page.contains("<div>avant</div>"));
		get("editPostAvant.do?c=1&f=1&t=1&p=1");
		assertTrue(post("editPost.do?c=1&f=1&t=1&p=1", "contenu", "pirate").contains("Editer Post"));
		get(lien);
		assertTrue(post("editPost.do?c=1&f=1&t=1&p=1", "contenu", "pirate").contains("Page introuvable"));
		assertFalse(get(TOPIC).contains("pirate"));
	}

	@Test
	public void laSignatureDuProfilSAfficheSousLesPosts() throws Exception {
		connecter("membre5", "root");
		// The profile form echoes the signature raw, while under a post it is rendered as HTML
		// after a "--" line.
		assertTrue(post("editUser.do", "password1", "", "avatar", "", "signature", "[i]signé[/i]")
				.contains(">[i]signé[/i]</textarea>"));
		assertTrue(post("post.do?c=1&f=1&t=1", "contenu", "bonjour").contains("<div>--<br /><i>signé</i></div>"));
	}

	@Test
	public void unMembreListeSesPostsAvecLeurTopic() throws Exception {
		connecter("membre6", "root");
		post("post.do?c=1&f=1&t=1", "contenu", "mon [u]post[/u]");
		String page = get("listPost_A.do?userId=1");
		// The page must name membre6, show its post with the BBCode rendered, and link to the
		// topic that holds it.
		assertTrue(page.contains("Posts de membre6"));
		assertTrue(page.contains("<div>mon <u>post</u></div>"));
		assertTrue(page.contains("href=\"afficher.do?c=1&amp;f=1&amp;t=1\""));
	}

	@Test
	public void rootCreeUneCategorieSansNomVideNiNomPris() throws Exception {
		connecter("root", "changeme");
		// An empty name and an existing name are refused, and a new name then appears as a link.
		assertTrue(post("cat.do", "nom", "", "description", "d").contains("Le nom est obligatoire."));
		assertTrue(post("cat.do", "nom", "Jeux", "description", "d").contains("La catégorie Jeux existe déjà."));
		assertTrue(post("cat.do", "nom", "Société", "description", "d").contains(">Société</a>"));
	}

	@Test
	public void rootCreeUnForumDansUneCategorie() throws Exception {
		// Without a login this returns the Nouveau Forum page. Once logged in, the new forum
		// becomes forum 2 of category 3, and a second try with the same name is refused.
		assertTrue(post("forum.do?c=3", "nom", "Rétro", "description", "d").contains("Nouveau Forum"));
		connecter("root", "changeme");
		assertTrue(post("forum.do?c=3", "nom", "Rétro", "description", "Vieux jeux")
				.contains("afficher.do?c=3&amp;f=2\">Rétro</a>"));
		assertTrue(post("forum.do?c=3", "nom", "Rétro", "description", "d").contains("Le forum Rétro existe déjà"));
	}
}

/*
 * Drives the running web app over HTTP as an administrator. It checks the admin panel, user
 * creation, promotion and deletion, and the creating, renaming and deleting of categories, forums
 * and topics. Each test gets a fresh server and a fresh data set from ForumWebTest, logs in with
 * connecter, then chains get and post calls and searches each returned page with contains.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Ce que fait l'administrateur, depuis un navigateur. */
public class AdministrationWebTest extends ForumWebTest {

	/**
	 * Sends the full user form with fixed names, email, and an empty avatar and signature; only
	 * the login, the password and the admin flag vary. The returned page is what the caller
	 * checks.
	 */
	private String utilisateur(String login, String password, String admin) throws Exception {
		return post("editUser_A.do", "nom", "Nom", "prenom", "Prénom", "login", login, "password", password,
				"email", "a@b.fr", "avatar", "", "signature", "", "admin", admin);
	}

	/**
	 * The seeded base has six accounts with root as id 1, so users 2 to 6 must each have an edit
	 * link. The forum part must show apostrophes and ampersands HTML-escaped.
	 */
	@Test
	public void lePanneauListeUtilisateursCategoriesForumsEtTopics() throws Exception {
		connecter("root", "changeme");
		String users = get("admin.do?partie=1");
		for (int i = 2; i <= 6; i++) {
			assertTrue(users.contains("editUserAvant_A.do?userId=" + i));
		}
		assertTrue(users.contains("<td>root</td>"));
		String forum = get("administration.jsp?partie=2");
		assertTrue(forum.contains("<h3>Détente"));
		assertTrue(forum.contains("complexForumDelete_A.do?c=2&amp;f=1\""));
		assertTrue(forum.contains("Venez Signer le Livre D&#039;Or !</a>"));
	}

	@Test
	public void rootCreeUnUtilisateurPuisFaitDUnMembreUnAdministrateur() throws Exception {
		connecter("root", "changeme");
		get("editUserAvant_A.do");
		// An empty login and an already taken login must each be refused with its own message
		// before a valid login is accepted.
		assertTrue(utilisateur("", "pw", "false").contains("Le login est obligatoire."));
		assertTrue(utilisateur("membre2", "pw", "false").contains("Le login membre2 est déjà pris."));
		assertTrue(utilisateur("nouveau", "pw", "false").contains("<td>nouveau</td>"));
		assertTrue(get("editUserAvant_A.do?userId=2").contains("value=\"membre2\""));
		// Resubmitting membre2 with the admin flag true must keep it in the list; logging in again
		// in a fresh browser then proves it sees the admin link.
		assertTrue(utilisateur("membre2", "root", "true").contains("<td>membre2</td>"));
		nouveauNavigateur();
		connecter("nouveau", "pw");
		nouveauNavigateur();
		connecter("membre2", "root");
		assertTrue(get("accueil.do").contains("admin.do?partie=1"));
	}

	@Test
	public void rootSupprimeUnMembreEtSesPostsMaisPasLUtilisateur1() throws Exception {
		// membre3 first posts from its own session, so its message exists before root deletes the
		// account.
		connecter("membre3", "root");
		assertTrue(post("post.do?c=1&f=1&t=1", "contenu", "message de membre3").contains("message de membre3"));
		nouveauNavigateur();
		connecter("root", "changeme");
		assertFalse(get("deleteUser_A.do?userId=3").contains("<td>membre3</td>"));
		assertFalse(get("afficher.do?c=1&f=1&t=1").contains("message de membre3"));
		// User 1 cannot be deleted: the request gives the not-found page, and root stays in the
		// list.
		assertTrue(get("deleteUser_A.do?userId=1").contains("Page introuvable"));
		assertTrue(get("admin.do?partie=1").contains("<td>root</td>"));
	}

	/**
	 * A new category takes id 4 after the three seeded ones, so its first forum and topic are
	 * reached as c=4&f=1 and t=1. Each post is preceded by the matching forum_A.do GET, as a
	 * browser would load the form first.
	 */
	@Test
	public void rootCreeEtRenommeCategorieForumTopic() throws Exception {
		connecter("root", "changeme");
		get("forum_A.do?action=create");
		assertTrue(post("complexForum.do?action=create", "nom", "Musique", "description", "Sons").contains("<h3>Musique"));
		get("forum_A.do?action=create&c=4");
		assertTrue(post("complexForum.do?action=create&c=4", "nom", "Rock", "description", "Guitares").contains("Rock"));
		get("forum_A.do?action=create&c=4&f=1");
		post("complexForum.do?action=create&c=4&f=1", "nom", "Beatles", "contenu", "[b]Yesterday[/b]");
		// The topic body is stored as BBCode and shown as HTML on the topic page, while the edit
		// form below shows it raw.
		assertTrue(get("afficher.do?c=4&f=1&t=1").contains("<div><b>Yesterday</b></div>"));

		assertTrue(get("forum_A.do?action=edit&c=4").contains("value=\"Musique\""));
		// Renaming to an existing category name must be refused with its message before a free
		// name is accepted.
		assertTrue(post("complexForum.do?action=edit&c=4", "nom", "Jeux", "description", "Sons")
				.contains("La catégorie Jeux existe déjà."));
		assertTrue(post("complexForum.do?action=edit&c=4", "nom", "Musiques", "description", "Sons").contains("<h3>Musiques"));
		get("forum_A.do?action=edit&c=4&f=1");
		assertTrue(post("complexForum.do?action=edit&c=4&f=1", "nom", "Pop", "description", "Guitares").contains("Pop"));
		assertTrue(get("forum_A.do?action=edit&c=4&f=1&t=1").contains(">[b]Yesterday[/b]</textarea>"));
		post("complexForum.do?action=edit&c=4&f=1&t=1", "nom", "The Beatles", "contenu", "Help!");
		String topic = get("afficher.do?c=4&f=1&t=1");
		assertTrue(topic.contains("The Beatles"));
		assertTrue(topic.contains("<div>Help!</div>"));
		get("forum_A.do?action=edit&c=4");
		assertTrue(post("complexForum.do?action=create&c=4", "nom", "Jazz", "description", "Swing").contains("Jazz"));
		nouveauNavigateur();
		// A fresh browser has no session, so this create request returns the page titled Nouveau
		// Topic.
		assertTrue(post("complexForum.do?action=create&c=4&f=1", "nom", "Anonyme", "contenu", "x").contains("Nouveau Topic"));
	}

	/**
	 * Deletes from the bottom up: topic 1 of forum 1 in category 1, then forum 1 of category 2,
	 * then the whole of category 3. The home page must then lack those, while Détente remains.
	 */
	@Test
	public void rootSupprimeTopicForumEtCategorie() throws Exception {
		connecter("root", "changeme");
		assertFalse(get("complexForumDelete_A.do?c=1&f=1&t=1").contains("Venez Signer"));
		assertFalse(get("afficher.do?c=1&f=1").contains("Venez Signer"));
		assertFalse(get("complexForumDelete_A.do?c=2&f=1").contains("Le bar"));
		assertFalse(get("complexForumDelete_A.do?c=3").contains("Les jeux du moment"));
		String accueil = get("accueil.do");
		assertFalse(accueil.contains("Le bar"));
		assertFalse(accueil.contains("afficher.do?c=3\""));
		assertTrue(accueil.contains("Détente"));
	}
}

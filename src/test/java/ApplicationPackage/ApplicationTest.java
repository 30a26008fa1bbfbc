/*
 * Unit tests that call the Application facade directly against XML files in a JUnit temporary
 * folder. Before each test, the user and forum roots point into that folder and creationBase
 * writes the seed data. Every test therefore starts from six users, three categories and the
 * seeded topic, then reads its changes back through the same object.
 */
package ApplicationPackage;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplicationTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private Application appli;

	/**
	 * The roots are set before getInstance and creationBase, so the seed files are written under
	 * the temporary folder.
	 */
	@Before
	public void base() {
		Application.setRacU(dossier.getRoot() + "/users");
		Application.setRacF(dossier.getRoot() + "/forum");
		appli = Application.getInstance();
		appli.creationBase();
	}

	/**
	 * Builds an unsaved Post with only its author and its text; the id and the dates are left
	 * unset here.
	 */
	private Post post(int idAuteur, String contenu) {
		Post p = new Post();
		p.setIdAuteur(idAuteur);
		p.setContenu(contenu);
		return p;
	}

	/**
	 * Seed expectations: root is id 1 and an admin, membre2 is not, and categories 1 and 3 hold
	 * three forums and one forum. The seeded topic is found by name and holds one post, by root.
	 */
	@Test
	public void creationBaseDonneRootAdministrateurEtLeForum() {
		Utilisateur root = appli.getUser("root", "changeme");
		assertNotNull(root);
		assertEquals(1, root.getId());
		assertTrue(root.isAdmin());
		assertFalse(appli.getUser("membre2", "root").isAdmin());
		assertEquals(6, appli.getAllUsers().size());
		assertEquals("Général", appli.getCategorie(1).getNom());
		assertEquals(3, appli.getAllCat().size());
		assertEquals(3, appli.getAllForum(1).size());
		assertEquals(1, appli.getAllForum(3).size());
		Topic topic = appli.getTopic(1, 1, "Venez Signer le Livre D'Or !");
		assertEquals(1, topic.getPosts().size());
		assertEquals(1, topic.getPosts().get(0).getIdAuteur());
	}

	@Test
	public void getUserRefuseUnMauvaisMotDePasseOuUnLoginInconnu() {
		assertNull(appli.getUser("root", "root"));
		assertNull(appli.getUser("personne", "changeme"));
	}

	/**
	 * Walks one branch from top to bottom. Category 4 follows the three seeded ones, its first
	 * forum and its first topic both get id 1, and the two posts get ids 1 and 2 in the order they
	 * were added.
	 */
	@Test
	public void ajouterLireModifierSupprimerCategorieForumTopicPost() {
		Categorie cat = new Categorie();
		cat.setNom("Sports");
		cat.setDescription("Tous les sports");
		appli.ajouterCategorie(cat);
		assertEquals(4, cat.getId());
		assertEquals("Tous les sports", appli.getCategorie("Sports").getDescription());
		cat.setNom("Sport");
		appli.modifierCategorie(cat);
		// Renaming frees the old name, so a lookup by that name returns null.
		assertNull(appli.getCategorie("Sports"));
		assertEquals("Sport", appli.getCategorie(4).getNom());

		Forum forum = new Forum();
		forum.setNom("Football");
		appli.ajouterForum(4, forum);
		forum.setDescription("Le ballon rond");
		appli.modifierForum(4, forum);
		assertEquals("Le ballon rond", appli.getForum(4, "Football").getDescription());

		Topic topic = new Topic();
		topic.setNom("La coupe");
		appli.ajouterTopic(4, 1, topic);
		appli.ajouterPost(4, 1, 1, post(2, "premier"));
		appli.ajouterPost(4, 1, 1, post(3, "second"));
		topic = appli.getTopic(4, 1, 1);
		assertEquals("La coupe", topic.getNom());
		assertEquals(2, topic.getPosts().size());
		topic.setNom("La coupe du monde");
		appli.modifierTopic(4, 1, topic);
		assertNotNull(appli.getTopic(4, 1, "La coupe du monde"));

		Post p = appli.getPost(4, 1, 1, 2);
		assertEquals("second", p.getContenu());
		p.setContenu("modifié");
		appli.modifierPost(4, 1, 1, p);
		assertEquals("modifié", appli.getPost(4, 1, 1, 2).getContenu());
		// modifierPost must stamp the modification date, which a new Post leaves null.
		assertNotNull(appli.getPost(4, 1, 1, 2).getDateModification());
		// Only the second post has membre3 (id 3) as its author, so exactly one entry is expected.
		assertEquals(1, appli.getAllPosts(3).size());

		appli.supprimerPost(4, 1, 1, 2);
		assertNull(appli.getPost(4, 1, 1, 2));
		assertTrue(appli.getAllPosts(3).isEmpty());
		// Le dernier post emporte son topic
		appli.supprimerPost(4, 1, 1, 1);
		assertNull(appli.getTopic(4, 1, 1));

		appli.supprimerForum(4, 1);
		assertNull(appli.getForum(4, 1));
		appli.supprimerCategorie(4);
		assertNull(appli.getCategorie(4));
		assertEquals(3, appli.getAllCat().size());
	}

	/**
	 * Each add reuses a name already taken in its scope: category Jeux, forum Humour in category
	 * 2, and the seeded topic title. The counts must therefore stay unchanged.
	 */
	@Test
	public void unNomDejaPrisEstRefuse() {
		Categorie cat = new Categorie();
		cat.setNom("Jeux");
		appli.ajouterCategorie(cat);
		Forum forum = new Forum();
		forum.setNom("Humour");
		appli.ajouterForum(2, forum);
		Topic topic = new Topic();
		topic.setNom("Venez Signer le Livre D'Or !");
		appli.ajouterTopic(1, 1, topic);
		assertEquals(3, appli.getAllCat().size());
		assertEquals(3, appli.getAllForum(2).size());
		assertEquals(1, appli.getAllTopic(1, 1).size());
	}

	/**
	 * nextId returns the smallest positive id that is not in the list: null gives 1, and {4, 1, 2}
	 * gives 3. Deleting category 2 lets the next new category take 2 again.
	 */
	@Test
	public void nextIdRemplitLePremierTrou() {
		assertEquals(1, appli.nextId(null));
		assertEquals(3, appli.nextId(Arrays.asList(4, 1, 2)));
		appli.supprimerCategorie(2);
		Categorie cat = new Categorie();
		cat.setNom("Nouvelle");
		appli.ajouterCategorie(cat);
		assertEquals(2, cat.getId());
	}

	/**
	 * Each map key is a post and its value is the category, forum and topic ids holding it, here
	 * {1, 1, 1}. Deleting the user removes that post and leaves the seeded one.
	 */
	@Test
	public void supprimerUtilisateurRetireSesPostsDeLeursTopics() {
		appli.ajouterPost(1, 1, 1, post(3, "un mot de membre3"));
		Map<Post, int[]> posts = appli.getAllPosts(3);
		assertEquals(1, posts.size());
		assertArrayEquals(new int[] { 1, 1, 1 }, posts.values().iterator().next());
		appli.supprimerUtilisateur(3);
		assertNull(appli.getUser(3));
		assertNull(appli.getUser("membre3"));
		assertEquals(1, appli.getTopic(1, 1, 1).getPosts().size());
		assertEquals(5, appli.getAllUsers().size());
	}

	/**
	 * Deleting a category also removes its forums. getAllForum then returns null, not an empty
	 * list, and root's seeded post no longer shows in getAllPosts.
	 */
	@Test
	public void supprimerCategorieSupprimeSesForums() {
		appli.supprimerCategorie(1);
		assertNull(appli.getCategorie("Général"));
		assertNull(appli.getForum(1, 1));
		assertNull(appli.getAllForum(1));
		assertTrue(appli.getAllPosts(1).isEmpty());
	}
}

import ApplicationPackage.Application;
import ApplicationPackage.Categorie;
import ApplicationPackage.Forum;
import ApplicationPackage.Post;
import ApplicationPackage.Topic;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/***************************************************************************
 * Formulaire servant à l'ajout ou à la modification
 * d'une Categorie, d'un Forum ou d'un Topic.
 **************************************************************************/
public class ComplexForumForm extends ActionForm {

	private String nom;
	private String description;
	private String contenu;

	// Action dictera au Controller s'il doit
	// Creer un objet ou l'enregistrer de nouveau
	private String action;
	// Type dictera au Controller si l'objet à créér
	// est une Categorie ou un Forum ou un Topic
	private String type;
	private int idCat;
	private int idForum;
	private int idTopic;

	// On va utiliser cet objet pour enregistrer les modifications
	private Object aModifier;

	/**
	 * Valide le formulaire et prépare l'ajout ou la modification
	 * sur base des données rentrées par l'utilisateur
	 * */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		// On recupere l'instance singleton de la classe
		// Application pour pouvoir utiliser ses methodes
		Application theAppli = Application.getInstance();

		// On enregistre les erreurs trouvees dans cet objet
		ActionErrors errors = new ActionErrors();

		// ——————— On determine l'action a realiser ———————
		action = request.getParameter("action");

		// L'action ne peut être que edit ou create
		if (action == null
				|| !(action.equals("create") || action.equals("edit"))) {
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"ComplexForumForm.action.invalid"));
		}

		// ——————— On determine si on appelle pour une modification ———————
		// Si cet attribut n'est pas null
		aModifier = request.getSession().getAttribute("aModifier");

		// ——————— Checker le Nom ———————
		// Un champ nom vide
		if (nom == null || nom.trim().equals("")) {
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"general.nom.empty"));
		}

		// —————— Ajout ou edition ——————
		if (aModifier != null && "edit".equals(action)) {
			Class theClass = aModifier.getClass();

			if (theClass == Topic.class) {
				// On verifie le champ contenu
				if (contenu == null || contenu.trim().equals("")) {
					errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
							"general.contenu.empty"));
				}
			} else { // Les deux autres classes ont une description
				// On verifie ce champ description
				if (description == null || description.trim().equals("")) {
					errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
							"general.description.empty"));
				}
			}

			if (errors.size() == 0) {

				if (action.equals("edit")) {

					// Si l'objet est une categorie,
					// On doit juste verifier que le nouveau nom
					// n'existe pas
					if (theClass == Categorie.class) {

						// On ajoute la donnée du type —> categorie
						// Maintenant superflu avec les object
						// Mais conservé pour comprehension
						this.type = "categorie";

						// On appelle la Categorie a modifier
						Categorie cat = (Categorie) aModifier;

						// On recupere l'id avant modifications
						// On a besoin de l'Id pour determiner l'unicité
						idCat = cat.getId();

						// Si la Categorie a vraiment un nouveau nom
						if (!cat.getNom().equals(nom)) {
							try {
								// Si cet appel renvoie une Categorie
								// C'est qu'une Categorie de même nom existe
								Categorie cat2 = theAppli.getCategorie(nom);

								if (cat2 != null) {
									throw new Exception();
								}
							} catch (Exception e) {
								errors.add(
										ActionErrors.GLOBAL_MESSAGE,
										new ActionMessage(
												"ComplexForumForm.category.already.exists",
												nom));
							}
						}

						cat.setNom(nom);
						cat.setDescription(description);

						aModifier = cat;
					}

					// Si l'objet est un Forum,
					// On doit verifier que le nouveau nom
					// n'existe pas dans la Categorie active
					if (theClass == Forum.class) {

						// On ajoute la donnée du type —> forum
						// Maintenant superflu avec les object
						// Mais conservé pour comprehension
						this.type = "forum";

						// On recupere l'id de la categorie du Forum
						// dans les parametres GET
						try {
							idCat = Integer.parseInt(request.getParameter("c"));
						} catch (Exception e) {
							errors.add(ActionErrors.GLOBAL_MESSAGE,
									new ActionMessage("general.url.invalid"));
						}

						// On appelle le Forum a modifier
						Forum forum = (Forum) aModifier;

						// On recupere l'Id avant modification
						idForum = forum.getId();

						// Si le Forum a vraiment un nouveau nom
						if (!forum.getNom().equals(nom)) {
							try {
								// On recupere le numero de Categorie a cote
								// du get idForum
								int idCat = Integer.parseInt(request
										.getParameter("c"));

								// Si l'appel suivant renvoie un Forum
								// C'est qu'il existe un Forum de même nom dans
								// la même Catégorie
								Forum forum2 = theAppli.getForum(idCat, nom);

								if (forum2 != null) {
									throw new Exception();
								}
							} catch (Exception e) {
								errors.add(ActionErrors.GLOBAL_MESSAGE,
										new ActionMessage(
												"ComplexForumForm.forum.already.exists",
												nom, theAppli
														.getCategorie(idCat)
														.getNom()));

							}
						}

						// On enregistre les changements
						// Sur l'objet à modifier
						forum.setNom(nom);
						forum.setDescription(description);

						aModifier = forum;
					}

					// Si l'objet est un Topic,
					// On doit verifier que le nouveau nom
					// n'existe pas dans le Forum de la Categorie de la page
					// active
					// Il y a une subtilité cependant :
					// Pas de description
					// Mais un contenu à éditer car c'est le premier Post
					if (theClass == Topic.class) {

						// On ajoute la donnée du type —> Topic
						// Maitenant superflu avec le modèle Objet
						// Mais conçu pour la compréhensibilité
						this.type = "topic";

						// On recupere l'id de la categorie du Topic
						// dans les parametres GET
						try {
							idCat = Integer.parseInt(request.getParameter("c"));
						} catch (Exception e) {
							errors.add(ActionErrors.GLOBAL_MESSAGE,
									new ActionMessage("general.url.invalid"));
						}
						// On recupere l'id du forum du Topic
						// dans les parametres GET
						try {
							idForum = Integer.parseInt(request.getParameter("f"));
						} catch (Exception e) {
							errors.add(ActionErrors.GLOBAL_MESSAGE,
									new ActionMessage("general.url.invalid"));
						}

						// On appelle le Topic a modifier
						Topic topic = (Topic) aModifier;

						// On recupere son id
						idTopic = topic.getId();

						// Si le Topic a vraiment un nouveau nom
						if (!topic.getNom().equals(nom)) {
							try {
								// On recupere les numeros de Forum & Categorie
								// a cote
								// du get idTopic
								int idCat = Integer.parseInt(request
										.getParameter("c"));

								int idForum = Integer.parseInt(request
										.getParameter("f"));

								// Si l'appel suivant renvoie un Topic
								// C'est qu'il existe un Topic de même nom dans
								// le même Forum
								Topic topic2 = theAppli.getTopic(idCat, idForum,
										nom);
								if (topic2 != null) {
									throw new Exception();
								}
							} catch (Exception e) {
								errors.add(ActionErrors.GLOBAL_MESSAGE,
										new ActionMessage(
												"ComplexForumForm.topic.already.exists",
												nom, theAppli.getForum(idCat,
														idForum).getNom(),
														theAppli.getCategorie(idCat)
														.getNom()));

							}
						}

						// On enregistre donc les modifications sur le Topic
						topic.setNom(nom);
						
						// On recupere le premier Post du Topic
						List<Post> listPosts = topic.getPosts();
						Post p = listPosts.get(0);
						
						// On l'edite
						p.setContenu(contenu);
						p.setDateModification(new Date());
						
						// On le remplace dans la liste
						listPosts.set(0, p);
						topic.setPosts(listPosts);

						aModifier = topic;

					}

				}
			}

		} else {

			// On recupere les numeros de Categorie & Forum
			try {
				idCat = Integer.parseInt(request.getParameter("c"));

				// Si l'on arrive ici c'est que le paramètre c a été fourni
				// On sait donc que c'est un ajout de forum ou de topic
				try {
					idForum = Integer.parseInt(request.getParameter("f"));

					// Si l'on arrive ici c'est que la paramètre a été fourni
					// On sait donc que c'est un ajout de topic

					// ——————— Un nom de Topic vide ———————
					// Déjà checkable en début du validate
					// On vérifie la présence d'un contenu
					this.type = "topic";
					// Le premier Post du Topic a besoin d'un auteur connecte
					if (request.getSession().getAttribute("currentUser") == null) {
						errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
								"general.droits.invalid", "Nouveau Topic"));
					}
					if (contenu == null || contenu.trim().equals("")) {
						errors.add(ActionErrors.GLOBAL_MESSAGE,
								new ActionMessage("general.contenu.empty"));
					} else {
						// On recherche s'il y a deja un Topic avec
						// le même nom, dans le même Forum, la même Cat
						Topic topic2 = theAppli.getTopic(idCat, idForum, nom);

						if (topic2 != null) {
							// C'est qu'il en existe un
							errors.add(
									ActionErrors.GLOBAL_MESSAGE,
									new ActionMessage(
											"ComplexForumForm.topic.already.exists",
											nom, theAppli.getForum(idCat, idForum)
													.getNom(), theAppli
													.getCategorie(idCat).getNom()));
						}
					}

				} catch (Exception e) {
					// Si l'on arrive ici c'est qu'aucun Forum n'a été
					// specifié
					// On sait donc que c'est en réalité un ajout de forum

					// ——————— Un nom de Forum vide ———————
					// Déjà vérifié, en début de validate
					// On vérifie, en plus, une description vide
					this.type = "forum";
					if (description == null || description.trim().equals("")) {
						errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
								"general.description.empty"));
					} else {

						// On recherche s'il y a déjà un Forum avec
						// le même nom, dans la même Catégorie
						Forum forum2 = theAppli.getForum(idCat, nom);

						if (forum2 != null) {
							// C'est qu'il en existe un
							errors.add(
									ActionErrors.GLOBAL_MESSAGE,
									new ActionMessage(
											"ComplexForumForm.forum.already.exists",
											nom, theAppli.getCategorie(idCat)
													.getNom()));
						}
					}

				}

			} catch (Exception e) {
				// Si l'on arrive là, c'est que le paramètre cat
				// n'a pas été spécifié
				// On sait alors qu'il s'agit d'une création de
				// catégorie

				this.type = "categorie";
				// ——————— Une description de Categorie vide ———————
				// On a déja vérifié le nom vide (en début de validate)
				// Il reste encore une description non vide
				if (description == null || description.trim().equals("")) {
					errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
							"general.description.empty"));
				} else {

					// On vérifie l'existence d'une catégorie de même nom
					// getCategorie(String nom)
					Categorie cat2 = theAppli.getCategorie(nom);

					if (cat2 != null) {
						errors.add(
								ActionErrors.GLOBAL_MESSAGE,
								new ActionMessage(
										"ComplexForumForm.category.already.exists",
										nom));
					}
				}

			}
		}

		// ——————— En cas d'erreur, on oublie l'objet a modifier ———————
		if (errors.size() > 0) {
			request.getSession().removeAttribute("aModifier");
		}
		return errors;
	}

	/*
	 * Getters & Setters
	 */

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContenu() {
		return contenu;
	}

	public void setContenu(String contenu) {
		this.contenu = contenu;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getaModifier() {
		return aModifier;
	}

	public void setaModifier(Object aModifier) {
		this.aModifier = aModifier;
	}

	public int getIdCat() {
		return idCat;
	}

	public void setIdCat(int idCat) {
		this.idCat = idCat;
	}

	public int getIdForum() {
		return idForum;
	}

	public void setIdForum(int idForum) {
		this.idForum = idForum;
	}

	public int getIdTopic() {
		return idTopic;
	}

	public void setIdTopic(int idTopic) {
		this.idTopic = idTopic;
	}

}

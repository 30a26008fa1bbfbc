import ApplicationPackage.Application;
import ApplicationPackage.Categorie;
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class CatForm extends ActionForm {

	private String nom;
	private String description;
	private Categorie cat;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Categorie getCat() {
		return cat;
	}

	public void setCat(Categorie cat) {
		this.cat = cat;
	}

	// La methode validate valide le Form
	// Seul un administrateur peut creer une categorie
	// On controle ensuite les champs du formulaire
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		// On enregistre les erreurs trouvees dans cet objet
		ActionErrors errors = new ActionErrors();

		Utilisateur currentUser = (Utilisateur) (request.getSession())
				.getAttribute("currentUser");

		if (currentUser != null && currentUser.isAdmin()) {

			// On verifie que l'utilisateur n'a pas entre
			// un nom vide
			// ou deja existant
			if (nom == null || nom.trim().equals("")) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
						"general.nom.empty"));
			}

			if (description == null || description.trim().equals("")) {
				errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
						"general.description.empty"));
			}

			if (errors.size() == 0) {

				// On recupere l'instance singleton de la classe
				// Application pour pouvoir utiliser ses methodes
				Application theAppli = Application.getInstance();

				// On demande a la classe Application si existe
				// Categorie de nom identique
				Categorie recCat = theAppli.getCategorie(nom);

				// Si recCat est a null, c'est qu'il n'y a pas
				// de Categorie de nom nom dans l'applicatif
				// On a tout vérifié !
				if (recCat != null) {
					errors.add(
							ActionErrors.GLOBAL_MESSAGE,
							new ActionMessage(
									"ComplexForumForm.category.already.exists",
									nom));
				} else {

					// On cree la categorie
					cat = new Categorie();

					// On remplit la categorie avec les donnees du formulaire
					cat.setNom(nom);
					cat.setDescription(description);

				}
			} else {
				System.out.println("erreurs");
			}
		} else {
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
					"general.droits.invalid", "Nouvelle Catégorie"));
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
}

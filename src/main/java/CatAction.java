import ApplicationPackage.Application;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CatAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {

		CatForm myForm = (CatForm) form;

		// On verifie que le Form n'est pas null
		// car on y a ajoute un objet ApplicationPackage.Categorie
		// une fois que les erreurs du Form ont ete determinees
		if (myForm != null) {

			// On recupere l'instance singleton de la classe
			// Application pour pouvoir utiliser ses methodes
			Application theAppli = Application.getInstance();

			// On ajoute la categorie a la classe Application
			theAppli.ajouterCategorie(myForm.getCat());

		}

		// On demande a la classe ActionMapping
		// une ActionForward beana pour passer
		// a la vue qui a ete selectionnee
		return (mapping.findForward("toAccueil"));

	}

}

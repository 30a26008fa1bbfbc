import ApplicationPackage.Application;
import ApplicationPackage.Categorie;
import ApplicationPackage.Forum;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AccueilAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {

		// On recupere l'instance singleton de la classe
		// Application pour pouvoir utiliser ses methodes
		Application theAppli = Application.getInstance();

		// On cree une liste de categories, et une liste de forums
		// renvoyee par l'appel a la bonne methode sur la classe Application
		List<Categorie> listCat = theAppli.getAllCat();
		Map<Categorie, List<Forum>> maMap = new LinkedHashMap<Categorie, List<Forum>>();
		if (listCat != null) {
			for (Categorie cat : listCat) {
				maMap.put(cat, theAppli.getAllForum(cat.getId()));
			}
		}

		// On transfere cette liste via la requete
		// pour les besoins de la vue Accueil
		aRequest.setAttribute("validated", true);
		aRequest.setAttribute("listCat", listCat);
		aRequest.setAttribute("mapCatForum", maMap);

		// On demande a la classe ActionMapping
		// une ActionForward beana pour passer
		// a la vue qui a ete selectionnee
		return (mapping.findForward("toAccueil"));
	}

}

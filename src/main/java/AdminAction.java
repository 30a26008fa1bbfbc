import ApplicationPackage.Application;
import ApplicationPackage.BigForum;
import ApplicationPackage.Categorie;
import ApplicationPackage.Forum;
import ApplicationPackage.Topic;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdminAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {

		aRequest.setAttribute("validated", true);

		// On recupere l'instance singleton de la classe
		// Application pour pouvoir utiliser ses methodes
		Application theAppli = Application.getInstance();

		// On transmet la liste des utilisateurs
		// renvoyee par l'appel a la bonne methode sur la classe Application
		aRequest.setAttribute("listUser", theAppli.getAllUsers());

		// On cree une liste de categories
		List<Categorie> listCat = theAppli.getAllCat();
		Map<Categorie, List<BigForum>> maMap = new LinkedHashMap<Categorie, List<BigForum>>();
		if ((listCat != null) && (!listCat.isEmpty())) {
			for (Categorie cat : listCat) {
				List<Forum> listForum = theAppli.getAllForum(cat.getId());
				List<BigForum> listBF = new LinkedList<BigForum>();
				if ((listForum != null) && (!listForum.isEmpty())) {
					for (Forum forum : listForum) {
						List<Topic> listTopic = theAppli
								.getAllTopic(cat.getId(), forum.getId());
						BigForum bf = new BigForum();
						bf.setForum(forum);
						bf.setTopics(listTopic);
						listBF.add(bf);
					}
				}
				maMap.put(cat, listBF);
			}
		}

		// On transfere cette map via la requete
		// pour les besoins de la vue Administration
		aRequest.setAttribute("maMap", maMap);

		// On demande a la classe ActionMapping
		// une ActionForward beana pour passer
		// a la vue qui a ete selectionnee
		return (mapping.findForward("toAdministration"));
	}

}

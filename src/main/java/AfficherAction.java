/*
 * Displays a category, a forum or a topic, chosen by how many of the request parameters "c", "f"
 * and "t" resolve through the Application singleton. Each level is tried in turn, and the first id
 * that is missing, not numeric or unknown stops the walk and renders the level above it with its
 * list of children. A valid topic is rendered with a map from each post to its author, where post
 * content and author signatures are first passed through BBCode.transformer.
 */
import ApplicationPackage.Application;
import ApplicationPackage.BBCode;
import ApplicationPackage.Categorie;
import ApplicationPackage.Forum;
import ApplicationPackage.Post;
import ApplicationPackage.Topic;
import ApplicationPackage.Utilisateur;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AfficherAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {

		aRequest.setAttribute("validated", true);
		
		// On recupere l'instance singleton de la classe
		// Application pour pouvoir utiliser ses methodes
		Application theAppli = Application.getInstance();

		int idCat = 0;
		int idForum = 0;
		int idTopic = 0;

		Categorie cat = null;
		Forum forum = null;
		Topic topic = null;
		
		// Integer.parseInt throws on a missing or non-numeric "c", and the explicit throw sends an
		// unknown id to the same catch, so both cases redirect to the home action.
		try {
			idCat = Integer.parseInt(aRequest.getParameter("c"));
			cat = theAppli.getCategorie(idCat);
			if (cat == null) {
				throw new Exception();
			}
		} catch (Exception e) {
			return new ActionForward("/accueil.do");
		}
		// The category is stored before "f" is parsed, so the category view reached from the catch
		// below still gets it.
		try {
			aRequest.setAttribute("categorie", cat);
			idForum = Integer.parseInt(aRequest.getParameter("f"));
			forum = theAppli.getForum(idCat, idForum);
			if (forum == null) throw new Exception();
		} catch (Exception e) {
			aRequest.setAttribute("type", "categorie");
			aRequest.setAttribute("listForum", theAppli.getAllForum(idCat));
			return mapping.findForward("afficher");
		}
		// The forum is stored before "t" is parsed, so the forum view reached from the catch below
		// still gets it.
		try {
			aRequest.setAttribute("forum", forum);
			idTopic = Integer.parseInt(aRequest.getParameter("t"));
			topic = theAppli.getTopic(idCat, idForum, idTopic);
			if (topic == null) throw new Exception();
		} catch (Exception e) {
			aRequest.setAttribute("type", "forum");
			aRequest.setAttribute("listTopic", theAppli.getAllTopic(idCat, idForum));
			return mapping.findForward("afficher");
		}
		
		// "type" tells the afficher view which level to render: "categorie", "forum" or "topic".
		aRequest.setAttribute("type", "topic");
		aRequest.setAttribute("topic", topic);
		
		// A LinkedHashMap keeps the posts in the order returned by topic.getPosts().
		Map<Post, Utilisateur> maMap = new LinkedHashMap<Post, Utilisateur>();
		for (Post p : topic.getPosts()) {
			p.setContenu(BBCode.transformer(p.getContenu()));
			Utilisateur auteur = theAppli.getUser(p.getIdAuteur());
			auteur.setSignature(BBCode.transformer(auteur.getSignature()));
			maMap.put(p, auteur);
		}
		
		aRequest.setAttribute("mapPost", maMap);

		// On demande a la classe ActionMapping
		// une ActionForward beana pour passer
		// a la vue qui a ete selectionnee
		return (mapping.findForward("afficher"));

	}

}

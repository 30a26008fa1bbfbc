import ApplicationPackage.Application;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
 * Les options de suppression de la partie admin envoient 
 * simplement un GET à cette "sous-action" avec les bons paramètres.
 * Selon les paramètres présents, on supprime un Topic, un Forum
 * ou une Categorie. Pas besoin de Form.
 * */
public class ComplexForumDeleteAction_A extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {

		Application theAppli = Application.getInstance();

		// c = idCategorie
		try {
			int idCat = Integer.parseInt(aRequest.getParameter("c"));
			
			try {
				// f = idForum
				int idForum = Integer.parseInt(aRequest.getParameter("f"));
				
				try {
					// t = idTopic
					int idTopic = Integer.parseInt(aRequest.getParameter("t"));
					
					theAppli.supprimerTopic(idCat, idForum, idTopic);
				} catch (Exception e) {
					theAppli.supprimerForum(idCat, idForum);
				}
				
			} catch (Exception e) {
				theAppli.supprimerCategorie(idCat);
			}
			
		} catch (Exception e) {
		}
		
		return new ActionForward("/administration.jsp?partie=2");
	}

}

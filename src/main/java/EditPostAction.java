/*
 * Edits or deletes one post located by the "c", "f", "t" and "p" request parameters. Only the
 * post's author or an administrator may act. Content that is not blank replaces the post's text,
 * and blank content deletes the post.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Post;
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditPostAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {

		EditPostForm myForm = (EditPostForm) form;

		if (myForm != null) {

			// On recupere l'instance singleton de la classe
			// Application pour pouvoir utiliser ses methodes
			Application theAppli = Application.getInstance();

			// These parseInt calls are not caught, so a missing or non-numeric id makes execute
			// throw.
			int idCat = Integer.parseInt(aRequest.getParameter("c"));
			int idForum = Integer.parseInt(aRequest.getParameter("f"));
			int idTopic = Integer.parseInt(aRequest.getParameter("t"));
			int idPost = Integer.parseInt(aRequest.getParameter("p"));

			Post post = theAppli.getPost(idCat, idForum, idTopic, idPost);

			// Seul l'auteur du post, ou un administrateur, peut l'editer
			Utilisateur currentUser = (Utilisateur) aRequest.getSession().getAttribute("currentUser");
			// An unknown post, or a user who is neither the author nor an admin, goes to the 404
			// page and nothing is changed.
			if (post == null || (post.getIdAuteur() != currentUser.getId() && !currentUser.isAdmin())) {
				return new ActionForward("/404.jsp");
			}

			String contenu = myForm.getContenu();

			// Un contenu vide supprime le Post
			if (contenu != null && !contenu.trim().equals("")) {
				post.setContenu(myForm.getContenu());

				// modifierPost receives the fetched post with its new content; the ids locate
				// where it is stored.
				theAppli.modifierPost(idCat, idForum, idTopic, post);
			} else {
				theAppli.supprimerPost(idCat, idForum, idTopic, idPost);
			}
		}

		// Every path that does not stop at the 404 returns to the afficher view, including a null
		// form.
		return mapping.findForward("afficher");

	}

}

import ApplicationPackage.Application;
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteUserAction_A extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {

		Application theAppli = Application.getInstance();

		/*
		 * On reçoit un paramètre get userId désignant l'utilisateur
		 * à supprimer.
		 */

		HttpSession session = aRequest.getSession();

		Utilisateur currentUser = (Utilisateur) session
				.getAttribute("currentUser");

		// Si le profil n'a pas été trouvé
		// ou s'il ne s'agit pas d'un admin, on retourne a l'accueil
		if (currentUser != null && currentUser.isAdmin()) {

			String userId_String = aRequest.getParameter("userId");

			if (userId_String == null || userId_String.trim().equals("")) {
				return mapping.findForward("404");
			} else {

				int userId = 0;
				try {
					userId = Integer.parseInt(userId_String);
					if (currentUser.getId() == userId
							// On ne peut pas se supprimer soi-même
							|| (userId == 1)) { // L'utilisateur 1 ne peut
												// pas être supprimé
						throw new Exception();
					}

					// On supprime l'utilisateur
					theAppli.supprimerUtilisateur(userId);

				} catch (Exception e) {
					return mapping.findForward("404");
				}

				// Tout est OK
				return new ActionForward("/admin.do?partie=1");
			}

		} else {
			// L'utilisateur n'est pas admin ou est simplement déconnecté
			return new ActionForward("/accueil.do");
		}

	}

}

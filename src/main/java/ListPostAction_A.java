/*
 * Lists every post of one author. An admin chooses the author with userId; any other user only
 * ever sees their own posts. The author and the post map go to the request for the listePosts
 * view.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListPostAction_A extends Action {
    
	public ActionForward execute (
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {	
		
		request.setAttribute("validated", true);
        Application theAppli = Application.getInstance();
        Utilisateur currentUser = (Utilisateur) request.getSession().getAttribute("currentUser");
        
        int userId = 0;
        Utilisateur auteur = null;
        
        try {
        	// A non-admin's userId parameter is ignored, so it cannot be used to read another
        	// user's posts.
        	if (!currentUser.isAdmin()) {
        		userId = currentUser.getId();
        		auteur = currentUser;
        	}
        	else {
        		// For an admin, a missing or non-numeric userId throws and takes the fallback
        		// path.
        		userId = Integer.parseInt(request.getParameter("userId"));
        		auteur = theAppli.getUser(userId);
        	}
        	if (auteur == null) throw new Exception();
        	request.setAttribute("auteur", auteur);
        	request.setAttribute("mapPost", theAppli.getAllPosts(userId));
		 }
		catch(Exception e) {
		    // Any failure lands here, including no user in the session, where isAdmin throws on
		    // null.
		    return new ActionForward("/admin.do?partie=1");
		}
		return mapping.findForward("listePosts");
	}
}

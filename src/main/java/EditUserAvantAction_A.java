/*
 * Prepares the admin profile page for the user named by the userId parameter. It keeps that user
 * in the session as aModifier for EditUserAction_A and exposes the user's posts as mapPost.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditUserAvantAction_A extends Action {
    
	public ActionForward execute(
		            ActionMapping mapping,
		            ActionForm form,
		            HttpServletRequest request,
		            HttpServletResponse response) {	
		
		request.setAttribute("validated", true);
	    
		int userId = 0;
	    
	    try {
	    	// A missing or non-numeric userId throws here and takes the catch path.
	    	userId = Integer.parseInt(request.getParameter("userId"));
	    	
	    	Application theAppli = Application.getInstance();
	    	Utilisateur user = theAppli.getUser(userId);
	    	if (user == null) throw new Exception();
	    	
	    	request.getSession().setAttribute("aModifier", user);
	    	request.setAttribute("mapPost", theAppli.getAllPosts(userId));
	    }
	    catch (Exception e) {
	    	// Removing aModifier makes the page act as a new-user form, so a stale user from an
	    	// earlier edit is not changed by mistake.
	    	request.getSession().removeAttribute("aModifier");
	    }
	    
		// The profile page is shown in both cases, filled in or empty.
		return new ActionForward("/profile_A.jsp");
	}

}

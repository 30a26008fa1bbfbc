/*
 * Logs out by removing only currentUser. The session and any other attributes, such as aModifier,
 * remain.
 */
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LogoutAction extends Action {
	
	public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
		
    	request.getSession().removeAttribute("currentUser");
    	// The login page is reached directly, not through a Struts forward.
    	return new ActionForward("/loginForm.jsp");
   }
 }

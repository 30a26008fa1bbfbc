/*
 * Prepares the admin page that creates or edits categories, forums and topics. The action
 * parameter must be create or edit. It resolves the ids c, f and t as far as they go, and the
 * depth reached decides the type attribute. On edit, the deepest object resolved goes into the
 * session as aModifier. On create, type names the kind of child to add under that object.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Categorie;
import ApplicationPackage.Forum;
import ApplicationPackage.Topic;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ForumAction_A extends Action {
	
	public ActionForward execute(
			            ActionMapping mapping,
			            ActionForm form,
			            HttpServletRequest request,
			            HttpServletResponse response) {
		
		request.setAttribute("validated", true);
		// Clears any object left from an earlier edit, so only what this request resolves can be
		// modified.
		request.getSession().removeAttribute("aModifier");
		
		String action = request.getParameter("action");
		
		// Anything other than exactly "create" or "edit" goes back to the admin overview.
		if (action == null || action.trim().equals("") || !(action.equals("create") || action.equals("edit"))) {
            return new ActionForward("/administration.jsp?partie=2");
		}
		else
		{
			request.setAttribute("action", action);
			
			Application theAppli = Application.getInstance();
	        Categorie cat = null;
	        Forum forum = null;
	        Topic topic = null;
			
			String idCat_S = request.getParameter("c");
			String idForum_S = request.getParameter("f");
			String idTopic_S = request.getParameter("t");
			String idGroup_S = request.getParameter("g");
			int idCat = 0;
	        int idForum = 0;
	        int idTopic = 0;
	        int idGroup = 0;
	        
	        try {
	        	idCat = Integer.parseInt(idCat_S);
	        	cat = theAppli.getCategorie(idCat);
	        	if (cat == null) throw new Exception();
	        	request.setAttribute("categorie", cat);
	        	try {
	        		idForum = Integer.parseInt(idForum_S);
		        	forum = theAppli.getForum(idCat, idForum);
		        	if (forum == null) throw new Exception();
		        	request.setAttribute("forum", forum);
		        	try {
		        		idTopic = Integer.parseInt(idTopic_S);
		        		topic = theAppli.getTopic(idCat, idForum, idTopic);
		        		if (topic == null) throw new Exception();
		        		request.setAttribute("topic", topic);
		        		request.setAttribute("type", "topic");
		        		// On create with all three ids valid, type stays "topic", the same as when
		        		// only c and f resolve.
		        		if (action.equals("edit")) request.getSession().setAttribute("aModifier", topic);
		        	}
		        	catch(Exception e) {
		        		// The topic lookup failed, so the forum is the deepest level. For example,
		        		// action=edit, c=3, f=7 with no t: parsing null throws, aModifier becomes
		        		// forum 7 and type becomes "forum".
		        		if (action.equals("edit")) {
		        			request.getSession().setAttribute("aModifier", forum);
		        			request.setAttribute("type", "forum");
		        		}
		        		else request.setAttribute("type", "topic");
		        	}
	        	}
	        	catch(Exception e) {
	        		// The forum lookup failed, so the category is the deepest level. Edit targets
	        		// the category; create adds a forum under it.
	        		if (action.equals("edit")) {
	        			request.getSession().setAttribute("aModifier", cat);
	        			request.setAttribute("type", "categorie");
	        		}
	        		else request.setAttribute("type", "forum");
	        	}
	        }
	        catch(Exception e) {
	        	// No valid category. When g parses to 1 or more, no type attribute is set at all.
	        	// Otherwise the page treats the request as a category.
	        	try {
			    	idGroup = Integer.parseInt(idGroup_S);
			    	if (idGroup < 1) throw new Exception();
			    }
			    catch(Exception e1) {
			    	request.setAttribute("type", "categorie");
			    }
	        }
			
			return new ActionForward("/forum_A.jsp");
		}
	}
}

/*
 * Loads the post named by the request parameters c, f, t and p so it can be edited, then forwards
 * to the edit page. It resolves each level in turn: the category, then the forum in that category,
 * then the topic in that forum, then the post in that topic. Each lookup needs the ids of the
 * levels above it. It also stores the post author's id in the session, and EditPostForm later
 * checks the editor against that id.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Categorie;
import ApplicationPackage.Forum;
import ApplicationPackage.Post;
import ApplicationPackage.Topic;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditPostAvantAction extends Action {
    
	public ActionForward execute (
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {	
		
		// The flag is set before any lookup, so it reaches the 404 page as well as the edit page.
		request.setAttribute("validated", true);
        Application theAppli = Application.getInstance();
        int idCat = 0;
        int idForum = 0;
        int idTopic = 0;
        int idPost = 0;
         
        Categorie cat = null;
        Forum forum = null;
        Topic topic = null;
        Post post = null;
        
        try {
        	idCat = Integer.parseInt(request.getParameter("c"));
        	cat = theAppli.getCategorie(idCat);
        	// A failed parse or a null lookup at any level goes to the same catch, so an unknown
        	// id is handled like a missing one.
        	if (cat == null) throw new Exception();
        	
        	idForum = Integer.parseInt(request.getParameter("f"));
        	forum = theAppli.getForum(idCat, idForum);
        	if (forum == null) throw new Exception();
        	
        	idTopic = Integer.parseInt(request.getParameter("t"));
        	topic = theAppli.getTopic(idCat, idForum, idTopic);
        	if (topic == null) throw new Exception();
        	
        	idPost = Integer.parseInt(request.getParameter("p"));
        	post = theAppli.getPost(topic, idPost);
        	if (post == null) throw new Exception();
        	
        	request.setAttribute("categorie", cat);
        	request.setAttribute("forum", forum);
        	request.setAttribute("topic", topic);
        	request.setAttribute("post", post);
        	// The author id goes into the session, not the request, so it is still there when the
        	// edit form is submitted in a later request.
        	request.getSession().setAttribute("idAuteur", post.getIdAuteur());
        	
        	return new ActionForward("/editPost.jsp");
        }
        catch(Exception e) {
        	// Any error, including a NumberFormatException from a missing parameter, ends on the
        	// not-found page.
        	return new ActionForward("/404.jsp");
        }
	}
}

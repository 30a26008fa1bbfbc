/*
 * Struts form bean for replying to a topic. validate checks that a user is logged in, reads the
 * category, forum and topic ids from request parameters, and checks that the text is not blank.
 * Only when all of that passes does it build the new Post, which getPost then returns.
 */
import ApplicationPackage.Post;
import ApplicationPackage.Utilisateur;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class PostForm extends ActionForm {
    
	private int idCat;
	private int idForum;
	private int idTopic;
	private String contenu;
	private Post post;
	
	// Seul un utilisateur connecte peut repondre a un topic
	// Le topic est donne par les parametres GET c, f et t
	public ActionErrors validate(
            ActionMapping mapping,
            HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();
        
		Utilisateur currentUser = (Utilisateur) request.getSession().getAttribute("currentUser");
	    if (currentUser == null) {
	    	errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.droits.invalid", "Nouveau Post"));
	    }
	    else {
	    	// A missing or non-numeric parameter makes parseInt throw, and the catch records one
	    	// url error. Ids parsed before the failure keep their new values.
	    	try {
	    		idCat = Integer.parseInt(request.getParameter("c"));
	    		idForum = Integer.parseInt(request.getParameter("f"));
	    		idTopic = Integer.parseInt(request.getParameter("t"));
	    	}
	    	catch (Exception e) {
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.url.invalid"));
	    	}
	    	// Whitespace-only text counts as empty, so a reply of a single space is refused.
	    	if (contenu == null || contenu.trim().equals("")) {
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("general.contenu.empty"));
	    	}
	    	// Built only when no error was recorded, so on a fresh form bean getPost stays null
	    	// after a failed check.
	    	if (errors.size() == 0) {
	    		// Only the text, the author id and the creation date are set here; the id stays 0
	    		// and the modification date stays null.
	    		post = new Post();
	    		post.setContenu(contenu);
	    		post.setIdAuteur(currentUser.getId());
	    		post.setDateCreation(new Date());
	    	}
        }
   
		return errors;
	}

	public int getIdCat() {
		return idCat;
	}

	public int getIdForum() {
		return idForum;
	}

	public int getIdTopic() {
		return idTopic;
	}

	public String getContenu() {
		return contenu;
	}

	public void setContenu(String contenu) {
		this.contenu = contenu;
	}

	public Post getPost() {
		return post;
	}
}

/*
 * Applies a create or an edit of a category, forum or topic that ComplexForumForm.validate has
 * already checked. The form's action and type strings select the branch. On create, new objects
 * are built from the form fields. On edit, the object validate already updated and kept as
 * aModifier is saved. Both paths clear the "aModifier" session attribute and return to the
 * administration page.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Categorie;
import ApplicationPackage.Forum;
import ApplicationPackage.Post;
import ApplicationPackage.Topic;
import ApplicationPackage.Utilisateur;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ComplexForumAction extends Action {

	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {

		Application theAppli = Application.getInstance();
		
		ComplexForumForm myForm = (ComplexForumForm) form;
		
		String action = myForm.getAction();
		String type = myForm.getType();
			
		// Anything other than "create" takes the edit branch, and validate only accepts "create"
		// or "edit".
		if (action.equals("create")) {
			if (type.equals("categorie")) {
				Categorie nouvelleCat = new Categorie();
				nouvelleCat.setNom(myForm.getNom());
				nouvelleCat.setDescription(myForm.getDescription());
				
				theAppli.ajouterCategorie(nouvelleCat);
			}
			if (type.equals("forum")) {
				Forum nouveauForum = new Forum();
				nouveauForum.setNom(myForm.getNom());
				nouveauForum.setDescription(myForm.getDescription());
				
				theAppli.ajouterForum(myForm.getIdCat(), nouveauForum);
			}
			if (type.equals("topic")) {
				Topic nouveauTopic = new Topic();
				nouveauTopic.setNom(myForm.getNom());
				
				Post p = new Post();
				p.setContenu(myForm.getContenu());
				p.setDateCreation(new Date());
				// The author is the session's "currentUser"; for a new topic, validate reports an
				// error when that attribute is absent.
				p.setIdAuteur(((Utilisateur) aRequest.getSession().getAttribute("currentUser")).getId());
				
				// The topic is added before its first post so that nouveauTopic.getId() is read
				// after ajouterTopic has run.
				theAppli.ajouterTopic(myForm.getIdCat(), myForm.getIdForum(), nouveauTopic);
				theAppli.ajouterPost(myForm.getIdCat(), myForm.getIdForum(), nouveauTopic.getId(), p);
			}
		} else {
			// validate has already copied the new name, description or first-post content onto
			// aModifier, so these calls only store it.
			if (type.equals("categorie")) {
				theAppli.modifierCategorie((Categorie) myForm.getaModifier());
			}
			if (type.equals("forum")) {
				theAppli.modifierForum(myForm.getIdCat(), (Forum) myForm.getaModifier());
			}
			if (type.equals("topic")) {
				theAppli.modifierTopic(myForm.getIdCat(), myForm.getIdForum(), (Topic) myForm.getaModifier());
			}
		}
		
		// Without this removal, the object would still be in the session and the next submission
		// would be validated as an edit.
		aRequest.getSession().removeAttribute("aModifier");
		
		return new ActionForward("/administration.jsp?partie=2");
	}

}

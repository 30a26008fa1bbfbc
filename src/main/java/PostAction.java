/*
 * Adds a post through Application, using the ids and the Post held by PostForm. It then forwards
 * to the mapping's "test" forward.
 */
import ApplicationPackage.Application;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PostAction extends Action {
	
	public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {		
      PostForm myForm = (PostForm) form;
      
      // With no form, nothing is added, but the same forward is still returned.
      if (myForm != null) {
          Application theAppli = Application.getInstance();
          // The category, forum and topic ids select where the post goes; they must be given in
          // that order.
          theAppli.ajouterPost(myForm.getIdCat(), myForm.getIdForum(), myForm.getIdTopic(), myForm.getPost());
      }
      return mapping.findForward("test");
   }
 }

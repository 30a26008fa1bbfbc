/*
 * Adds a new forum to the category named by the c parameter. The Forum is the one
 * ForumForm.validate built, and the updated category goes back to the view as aAfficher.
 */
import ApplicationPackage.Application;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ForumAction extends Action {
	
	public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {		
      ForumForm myForm = (ForumForm) form;
      
      if (myForm != null) {
          Application theAppli = Application.getInstance();
          // c is read straight from the request. A non-numeric value throws NumberFormatException
          // from execute.
          int idCat = Integer.parseInt(request.getParameter("c"));
          // getForum returns the object set during validation, so this only has content after that
          // validation succeeded.
          theAppli.ajouterForum(idCat, myForm.getForum());
          
          request.setAttribute("aAfficher", theAppli.getCategorie(idCat));
      }
      return mapping.findForward("toAfficher");
   }
 }

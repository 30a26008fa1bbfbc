/*
 * Creates a user or edits an existing one from the admin form. The Utilisateur in the session
 * attribute aModifier selects which: when EditUserAvantAction_A put one there, it is edited;
 * otherwise a new one is built. The attribute is removed at the end, so the next submission starts
 * fresh.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Utilisateur;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditUserAction_A extends Action {
	
	public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {		
      EditUserForm_A myForm = (EditUserForm_A) form;
      
      if (myForm != null) {
    	  
    	  HttpSession session = request.getSession();
    	  boolean newUser = false;
    	  
    	  Utilisateur aModifier = (Utilisateur) session.getAttribute("aModifier");
          // A missing aModifier means creation. This is also the state EditUserAvantAction_A
          // leaves after a failed lookup.
          if (aModifier == null) {
        	  newUser = true;
        	  aModifier = new Utilisateur();
          }
          aModifier.setNom(myForm.getNom());
          aModifier.setPrenom(myForm.getPrenom());
          aModifier.setLogin(myForm.getLogin());
          // Every field, including the password, is overwritten from the form. EditUserForm_A
          // requires the password not to be blank.
          aModifier.setPassword(myForm.getPassword());
          aModifier.setEmail(myForm.getEmail());
          
          aModifier.setAvatar(myForm.getAvatar());
          aModifier.setSignature(myForm.getSignature());
          // The user with id 1 always stays an admin, whatever the form's checkbox says.
          if (aModifier.getId() == 1) aModifier.setAdmin(true);
          else aModifier.setAdmin(myForm.isAdmin());
          	 
          Application theAppli = Application.getInstance();
          if (newUser) theAppli.ajouterUtilisateur(aModifier);
          else {
        	  theAppli.modifierUtilisateur(aModifier);
        	  
        	  Utilisateur currentUser = (Utilisateur) session.getAttribute("currentUser");
        	  // When admins edit themselves, the session copy is replaced so their own displayed
        	  // data and rights follow the change.
        	  if (currentUser.getId() == aModifier.getId()) session.setAttribute("currentUser", aModifier);
          }
          session.removeAttribute("aModifier");
          
      }
      return new ActionForward("/administration.jsp?partie=1");
   }
 }

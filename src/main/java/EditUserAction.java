/*
 * Saves changes a user makes to their own profile. The changes go onto the Utilisateur held in the
 * session as currentUser, which is then written back through Application and stored in the session
 * again.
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

public class EditUserAction extends Action {
	
	public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {		
      EditUserForm myForm = (EditUserForm) form;
      
      if (myForm != null) {
    	  
    	  HttpSession session = request.getSession();
    	  
    	  Utilisateur currentUser = (Utilisateur) session.getAttribute("currentUser");
          // The password is replaced only when the new one is not blank. A blank field keeps the
          // old password.
          String pwd = myForm.getPassword1();
          if (pwd != null && !pwd.trim().equals("")) currentUser.setPassword(myForm.getPassword1());
          
          String avatar = myForm.getAvatar();
          // Unlike the password, an empty or null avatar clears the stored value to "" instead of
          // keeping it.
          if (avatar != null && !avatar.equals("")) currentUser.setAvatar(avatar);
          else currentUser.setAvatar("");
          
          String signature = myForm.getSignature();
          // The signature follows the avatar rule: an empty or null value also clears it to "".
          if (signature != null && !signature.equals("")) currentUser.setSignature(signature);
          else currentUser.setSignature("");
          	 
          Application theAppli = Application.getInstance();
          theAppli.modifierUtilisateur(currentUser);
          
          session.setAttribute("currentUser", currentUser);
          
      }
      // The forward is the same whether or not a form was supplied.
      return mapping.findForward("toProfile");
   }
 }

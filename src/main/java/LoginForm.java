/*
 * Authenticates a login attempt inside validate. When the credentials match, it records the
 * connection date, saves the user and stores them in the session as currentUser. LoginAction only
 * forwards afterwards.
 */
import ApplicationPackage.Application;
import ApplicationPackage.Utilisateur;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class LoginForm extends ActionForm {
    
	private String login;
	private String password;
	
	public ActionErrors validate(
            ActionMapping mapping,
            HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();
        
		if (login == null || login.trim().equals("")) {
    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("LoginForm.login.empty"));
		}
		if (password == null || password.trim().equals("")) {
    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("LoginForm.password.empty"));
		}
		// Authentication runs only when both fields are non-blank.
		if (errors.size() == 0) {
			Application theAppli = Application.getInstance();
			// Resolves the two roots to real filesystem paths and uses forward slashes. For
			// example, a path like C:\app\data becomes C:/app/data.
			Application.setRacU(getServlet().getServletContext().getRealPath(Application.getOldRacU()).replace("\\", "/"));
			Application.setRacF(getServlet().getServletContext().getRealPath(Application.getOldRacF()).replace("\\", "/"));
			Utilisateur currentUser = theAppli.getUser(login, password);
			if (currentUser == null) {
	    		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("LoginForm.user.unknown"));
			}
			else {
				// The last connection date is saved before the user is placed in the session.
				currentUser.setDateDerniereConnexion(new Date());
				theAppli.modifierUtilisateur(currentUser);
				// Holding the session object before changing the id is fine: changeSessionId keeps
				// the same session and its attributes and gives it only a new id.
				HttpSession session = request.getSession();
				// Une nouvelle session a la connexion : l'ancien identifiant ne sert plus
				request.changeSessionId();
				session.setAttribute("currentUser", currentUser);
			}
		}
   
		return errors;
	}
	
	public void setLogin(String login){
		this.login = login;
	}
	
	public String getLogin(){
		return login;
	}
	
	public void setPassword(String password){
		this.password = password;
	}
	
	public String getPassword(){
		return password;
	}
}

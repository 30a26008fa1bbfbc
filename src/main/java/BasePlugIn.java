import ApplicationPackage.Application;

import javax.servlet.ServletContext;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/*
 * Au demarrage de l'application web, on place les donnees
 * dans les repertoires users et forum de l'application (comme LoginForm),
 * puis on cree la base si elle n'existe pas encore.
 * */
public class BasePlugIn implements PlugIn {

	public void init(ActionServlet servlet, ModuleConfig config) {
		ServletContext context = servlet.getServletContext();
		Application.setRacU(context.getRealPath(Application.getOldRacU()).replace("\\", "/"));
		Application.setRacF(context.getRealPath(Application.getOldRacF()).replace("\\", "/"));

		Application theAppli = Application.getInstance();
		if (theAppli.getAllUserId() == null) {
			theAppli.creationBase();
		}
	}

	public void destroy() {
	}
}

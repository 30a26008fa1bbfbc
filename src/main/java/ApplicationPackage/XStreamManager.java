package ApplicationPackage;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import com.thoughtworks.xstream.XStream;

/**
 * Lit et écrit les objets du forum dans des fichiers XML (UTF-8)
 * grâce à XStream. Singleton : le chemin du fichier est donné par setPath.
 */
public class XStreamManager {

	private static XStreamManager instance = null;

	private XStream xstream;
	private String path;

	private XStreamManager() {
		xstream = new XStream();
		// On autorise les classes du modèle à la dé-sérialisation
		xstream.allowTypesByWildcard(new String[] { "ApplicationPackage.**" });
	}

	public static XStreamManager getInstance() {
		if (instance == null) {
			instance = new XStreamManager();
		}
		return instance;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Renvoie l'objet enregistré dans le fichier, null en cas d'échec.
	 */
	public Object read() {
		try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			return xstream.fromXML(reader);
		} catch (Exception e) {
			System.err.println("Lecture impossible de " + path + " : " + e);
			return null;
		}
	}

	/**
	 * Enregistre l'objet dans le fichier : renvoie 0, ou 1 en cas d'échec.
	 */
	public int write(Object object) {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
			xstream.toXML(object, writer);
			return 0;
		} catch (Exception e) {
			System.err.println("Ecriture impossible de " + path + " : " + e);
			return 1;
		}
	}
}

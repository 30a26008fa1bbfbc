package ApplicationPackage;

/**
 * Un post tel qu'il est répertorié dans la liste de son auteur :
 * son id et le chemin du fichier de son topic.
 */
public class SmallPost {

	private int id;
	private String path;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}

package ApplicationPackage;

/**
 * Un forum tel qu'il est répertorié dans listForum.xml.
 */
public class SmallForum {

	private int id;
	private String nom;

	public SmallForum(Forum source) {
		this.id = source.getId();
		this.nom = source.getNom();
	}

	public int getId() {
		return id;
	}

	public String getNom() {
		return nom;
	}
}

package ApplicationPackage;

/**
 * Un topic tel qu'il est répertorié dans listTopic.xml.
 */
public class SmallTopic {

	private int id;
	private String nom;

	public SmallTopic(Topic source) {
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

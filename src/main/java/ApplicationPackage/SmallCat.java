package ApplicationPackage;

/**
 * Une catégorie telle qu'elle est répertoriée dans listCat.xml.
 */
public class SmallCat {

	private int id;
	private String nom;

	public SmallCat(Categorie source) {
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

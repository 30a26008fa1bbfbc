/*
 * Plain data holder for one category, made of an integer id, a name and a description. Each field
 * is read and written through its own getter and setter.
 */
package ApplicationPackage;

/**
 * Une catégorie, qui regroupe des forums.
 */
public class Categorie {

	private int id;
	private String nom;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

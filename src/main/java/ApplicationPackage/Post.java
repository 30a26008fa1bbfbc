/*
 * Mutable record of one message: its id, its author's id, its text, and its creation and
 * modification dates. It has no logic and is read and written only through getters and setters.
 */
package ApplicationPackage;

import java.util.Date;

/**
 * Un message d'un topic.
 */
public class Post {

	private int id;
	private int idAuteur;
	/**
	 * Holds the text as typed, BBCode included; the web tests expect it raw in the edit textarea
	 * and rendered on the topic page.
	 */
	private String contenu;
	private Date dateCreation;
	/**
	 * A new Post leaves this null, and PostForm sets only the creation date.
	 */
	private Date dateModification;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdAuteur() {
		return idAuteur;
	}

	public void setIdAuteur(int idAuteur) {
		this.idAuteur = idAuteur;
	}

	public String getContenu() {
		return contenu;
	}

	public void setContenu(String contenu) {
		this.contenu = contenu;
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}

	public Date getDateModification() {
		return dateModification;
	}

	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}
}

/*
 * Holds one topic: its id, its name and its posts, in order. The list starts as an empty
 * LinkedList, so getPosts is never null unless setPosts is given null.
 */
package ApplicationPackage;

import java.util.LinkedList;
import java.util.List;

/**
 * Un topic et ses posts.
 */
public class Topic {

	private int id;
	private String nom;
	private List<Post> posts = new LinkedList<Post>();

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

	public List<Post> getPosts() {
		return posts;
	}

	public void setPosts(List<Post> posts) {
		this.posts = posts;
	}
}

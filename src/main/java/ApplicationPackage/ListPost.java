package ApplicationPackage;

import java.util.LinkedList;
import java.util.List;

/**
 * Le contenu de listPost.xml (les posts d'un auteur).
 */
public class ListPost {

	private List<SmallPost> listPost = new LinkedList<SmallPost>();

	public List<SmallPost> getListPost() {
		return listPost;
	}

	public void setListPost(List<SmallPost> listPost) {
		this.listPost = listPost;
	}

	/**
	 * Renvoie l'index de l'élément d'id donné, -1 s'il n'y est pas.
	 */
	public int contains(int id) {
		for (int index = 0; index < listPost.size(); index++) {
			if (listPost.get(index).getId() == id) {
				return index;
			}
		}
		return -1;
	}
}

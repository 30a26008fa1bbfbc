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
}

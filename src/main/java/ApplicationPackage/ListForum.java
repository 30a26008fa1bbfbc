package ApplicationPackage;

import java.util.LinkedList;
import java.util.List;

/**
 * Le contenu de listForum.xml.
 */
public class ListForum {

	private List<SmallForum> listForum = new LinkedList<SmallForum>();

	public List<SmallForum> getListForum() {
		return listForum;
	}

	/**
	 * Renvoie l'index de l'élément d'id donné, -1 s'il n'y est pas.
	 */
	public int contains(int id) {
		for (int index = 0; index < listForum.size(); index++) {
			if (listForum.get(index).getId() == id) {
				return index;
			}
		}
		return -1;
	}
}

package ApplicationPackage;

import java.util.LinkedList;
import java.util.List;

/**
 * Le contenu de listUser.xml.
 */
public class ListUser {

	private List<SmallUser> listUser = new LinkedList<SmallUser>();

	public List<SmallUser> getListUser() {
		return listUser;
	}

	/**
	 * Renvoie l'index de l'élément d'id donné, -1 s'il n'y est pas.
	 */
	public int contains(int id) {
		for (int index = 0; index < listUser.size(); index++) {
			if (listUser.get(index).getId() == id) {
				return index;
			}
		}
		return -1;
	}
}

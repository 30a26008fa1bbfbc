package ApplicationPackage;

import java.util.LinkedList;
import java.util.List;

/**
 * Le contenu de listCat.xml.
 */
public class ListCat {

	private List<SmallCat> listCat = new LinkedList<SmallCat>();

	public List<SmallCat> getListCat() {
		return listCat;
	}

	/**
	 * Renvoie l'index de l'élément d'id donné, -1 s'il n'y est pas.
	 */
	public int contains(int id) {
		for (int index = 0; index < listCat.size(); index++) {
			if (listCat.get(index).getId() == id) {
				return index;
			}
		}
		return -1;
	}
}

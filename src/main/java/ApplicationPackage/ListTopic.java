package ApplicationPackage;

import java.util.LinkedList;
import java.util.List;

/**
 * Le contenu de listTopic.xml.
 */
public class ListTopic {

	private List<SmallTopic> listTopic = new LinkedList<SmallTopic>();

	public List<SmallTopic> getListTopic() {
		return listTopic;
	}

	public void setListTopic(List<SmallTopic> listTopic) {
		this.listTopic = listTopic;
	}

	/**
	 * Renvoie l'index de l'élément d'id donné, -1 s'il n'y est pas.
	 */
	public int contains(int id) {
		for (int index = 0; index < listTopic.size(); index++) {
			if (listTopic.get(index).getId() == id) {
				return index;
			}
		}
		return -1;
	}
}

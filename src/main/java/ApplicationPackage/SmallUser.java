package ApplicationPackage;

/**
 * Un utilisateur tel qu'il est répertorié dans listUser.xml.
 */
public class SmallUser {

	private int id;
	private String login;

	public SmallUser(Utilisateur source) {
		this.id = source.getId();
		this.login = source.getLogin();
	}

	public int getId() {
		return id;
	}

	public String getLogin() {
		return login;
	}
}

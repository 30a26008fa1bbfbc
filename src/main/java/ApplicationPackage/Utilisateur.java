/*
 * Mutable record of one member account: login and password, personal details, avatar, signature,
 * an admin flag, and sign-up and last-login dates. It has no logic, and each field has a plain
 * getter and setter. SmallUser copies only the id and the login from it for the user list.
 */
package ApplicationPackage;

import java.util.Date;

/**
 * Un membre du forum.
 */
public class Utilisateur {

	private int id;
	private String login;
	private String password;
	private String nom;
	private String prenom;
	private String email;
	/**
	 * Kept as given; EditUserForm carries a new value for it.
	 */
	private String avatar;
	/**
	 * BBCode text; the web tests expect it rendered under each of the member's posts.
	 */
	private String signature;
	/**
	 * False on a new object, so an account is a plain member until setAdmin(true) is called.
	 */
	private boolean admin;
	private Date dateInscription;
	/**
	 * Null until set; nothing in this class updates it on its own.
	 */
	private Date dateDerniereConnexion;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public Date getDateInscription() {
		return dateInscription;
	}

	public void setDateInscription(Date dateInscription) {
		this.dateInscription = dateInscription;
	}

	public Date getDateDerniereConnexion() {
		return dateDerniereConnexion;
	}

	public void setDateDerniereConnexion(Date dateDerniereConnexion) {
		this.dateDerniereConnexion = dateDerniereConnexion;
	}
}

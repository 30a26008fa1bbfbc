package ApplicationPackage;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements the singleton pattern. The main program.
 */
public class Application
{
	/**
	 * The unique instance.
	 */
	private static Application instance = null;
	
	/**
	 * The XStreamManager.
	 */
	private static XStreamManager xsm = null;
	
	
	// Paths offered for testing
	/**
	 * The directory where the users are serialized.
	 */
	 // racU correspond à "Rep d'ACcueil Utilisateurs"
	private static String racU = "users";
	
	/**
	 * The directory where the forum is serialized.
	 */
	 // racF correspond à "Rep d'ACcueil Forum"
	private static String racF = "forum";
	
	
	// Default paths
	/**
	 * The directory where the users are serialized.
	 */
	private static String oldRacU = "users";
	
	/**
	 * The directory where the forum is serialized.
	 */
	private static String oldRacF = "forum";
	
	
	// Prefixes for the creation of directories
	/**
	 * The prefix for user directories.
	 */
	private static String preU = "user";
	
	/**
	 * The prefix for category directories.
	 */
	private static String preC = "cat";
	
	/**
	 * The prefix for forum directories.
	 */
	private static String preF = "forum";
	
	/**
	 * The prefix for topic directories.
	 */
	private static String preT = "topic";
	
	
	// File names
	/**
	 * The file name containing information about users.
	 */
	private static String listU = "listUser.xml";
	
	/**
	 * The file name containing information about categories.
	 */
	private static String listC = "listCat.xml";
	
	/**
	 * The file name containing information about forums.
	 */
	private static String listF = "listForum.xml";
	
	/**
	 * The file name containing information about topics.
	 */
	private static String listT = "listTopic.xml";
	
	/**
	 * The file name containing information about posts.
	 */
	private static String listP = "listPost.xml";
	
	
	
	/**
	 * Returns the unique instances. It is created on the first
	 * invocation.
	 * 
	 * @return
	 * 			The unique instance (singleton pattern)
	 */
	public static Application getInstance()
	{
		if ( instance == null )
		{
			instance = new Application();
		}
		
		return instance;
	}
	
	
	
	/**
	 * The constructor. As the constructor is private, there is no way to
	 * construct an instance of this class from outside (singleton pattern)
	 */
	private Application()
	{
		// Build the XStreamManager
		xsm = XStreamManager.getInstance();
	}
	
	
	
	public static void setRacU( String path )
	{
		racU = path;
	}
	
	public static String getRacU()
	{
		return racU;
	}
	
	public static void setRacF( String path )
	{
		racF = path;
	}
	
	public static String getRacF()
	{
		return racF;
	}
	
	
	
	public static String getOldRacU()
	{
		return oldRacU;
	}
	
	public static String getOldRacF()
	{
		return oldRacF;
	}
	
	
	
	public void creationBase()
	{
		File temp = new File( racU );
		
		temp.mkdir();
		
		temp = new File( racF );
		
		temp.mkdir();
		
		
		Utilisateur user = new Utilisateur();
		
		
		user.setId(1);
		user.setLogin("root");
		user.setPassword("changeme");
		user.setAdmin(true);
		
		ajouterUtilisateur(user);
		
		user.setAdmin(false);
		user.setId(2);
		user.setLogin("membre2");
		user.setPassword("root");
		
		ajouterUtilisateur(user);
		
		user.setId(3);
		user.setLogin("membre3");
		user.setPassword("root");
		
		ajouterUtilisateur(user);
		
		user.setId(4);
		user.setLogin("membre4");
		user.setPassword("root");
		
		ajouterUtilisateur(user);
		
		user.setId(5);
		user.setLogin("membre5");
		user.setPassword("root");
		
		ajouterUtilisateur(user);
		
		user.setId(6);
		user.setLogin("membre6");
		user.setPassword("root");
		
		ajouterUtilisateur(user);
		
		
		Categorie cat = new Categorie();
		
		
		cat.setId(1);
		cat.setNom("Général");
		
		ajouterCategorie(cat);
		
		cat.setId(2);
		cat.setNom("Détente");
		
		ajouterCategorie(cat);
		
		cat.setId(3);
		cat.setNom("Jeux");
		
		ajouterCategorie(cat);
		
		
		Forum forum = new Forum();
		
		
		forum.setId(1);
		forum.setNom("Règles et annonces");
		forum.setDescription( "Cette section contient le règlement ainsi que les annonces effectuées par l'équipe." );
		
		ajouterForum(1, forum);
		
		forum.setId(2);
		forum.setNom("Documentation");
		forum.setDescription( "Tutoriels, astuces..." );
		
		ajouterForum(1, forum);
		
		forum.setId(3);
		forum.setNom("Suggestions et bugs");
		forum.setDescription( "Vous avez une suggestion à faire ou vous avez trouvé un bug ?" );
		
		ajouterForum(1, forum);
		
		forum.setId(1);
		forum.setNom("Le bar");
		forum.setDescription( "Pour passer du bon temps, parlez de ce que vous voulez !" );
		
		ajouterForum(2, forum);
		
		forum.setId(2);
		forum.setNom("Humour");
		forum.setDescription( "Vidéos, liens, images, insolites ou drôles !" );
		
		ajouterForum(2, forum);
		
		forum.setId(3);
		forum.setNom("Présentation");
		forum.setDescription( "Pour vous présenter aux autres membres afin de mieux vous faire connaître.\n" +
							  "La présentation n'est pas obligatoire mais l'équipe sera plus clémente envers les personnes ayant fait leur présentation !" );
		
		ajouterForum(2, forum);
		
		forum.setId(1);
		forum.setNom("Les jeux du moment");
		forum.setDescription( "Pour parler des jeux qui cartonnent." );
		
		ajouterForum(3, forum);
		
		
		Topic topic = new Topic();
		
		topic.setId(1);
		topic.setNom("Venez Signer le Livre D'Or !");
		
		ajouterTopic(1, 1, topic);
		
		
		Post post = new Post();
		
		
		post.setId(1);
		post.setIdAuteur(1);
		post.setContenu("Merci de votre compréhension et laissez un petit commentaire, ne faites pas les timides");
		
		ajouterPost(1, 1, 1, post);
		
	}
	
	
	
	public static boolean deleteDirectory( File path )
	{
	    boolean resultat = true;
	    
	    if( path.exists() )
	    {
	        File[] files = path.listFiles();
	        
	        for( int i=0; i<files.length; i++ )
	        {
	            if( files[i].isDirectory() )
	            {
	                resultat &= deleteDirectory( files[i] );
	            }
	            else
	            {
	                resultat &= files[i].delete();
	            }
	        }
	    }
	    
	    resultat &= path.delete();
	    
	    return( resultat );
	}
	
	
	
	//-------------------------------
	//*******************************
	//QUELQUES REGLES*****************
	//*******************************
	//-------------------------------
	
	
	//Les commentaires sont dans l'ordre des tests effectués dans la méthode.
	
	
	
	//-----------------------------------------------------------------------------------
	//*******************************
	//METHODES USER*******************
	//*******************************
	//-----------------------------------------------------------------------------------
	
	
	
	
	public Utilisateur getUser( int id )
	{
		Utilisateur user = null;
		String path = racU + "/" + preU + id + "/" + preU + id + ".xml";
		File temp = new File(path);
		
		//Si le fichier n'existe pas (donc pas de répertoire de l'utilisateur) ou si le path ne correspond à aucun utilisateur, retourne null.
		if( temp.exists() )
		{
			//On affecte des informations au xsm pour la désérialisation.
			xsm.setPath(path);
			
			user = (Utilisateur)xsm.read();
		}
		
		return user;
	}
	
	
	
	
	public Utilisateur getUser( String login )
	{
		Utilisateur user = null;
		
		//Si pas de ListUser, retourne null.
		String path = racU + "/" + listU;
		
		File temp = new File(path);
		
		if( temp.exists() )
		{
			xsm.setPath(path);
			
			ListUser listUser = (ListUser)xsm.read();
			
			if( listUser != null )
			{
				List<SmallUser> listSU = listUser.getListUser();
				
				if( listSU != null )
				{
					boolean trouve = false;
					int index = 0;
					
					while( trouve == false && index < listSU.size() )
					{
						if( listSU.get(index).getLogin().equals(login) == true )
						{
							trouve = true;
							
							user = getUser( listSU.get(index).getId() );
						}
						else
						{
							index++;
						}
					}
				}
			}
		}
		
		return user;
	}
	
	
	
	
	public void ajouterUtilisateur( Utilisateur user )
	{
		//Modifie l'id si ce n'est pas le bon.
		user.setId( nextId( getAllUserId() ) );
		
		//Initialise la date d'inscription.
		user.setDateInscription( new Date() );
		
		//Initialise la dernière date de connexion.
		user.setDateDerniereConnexion( user.getDateInscription() );
		
		//Branchement aux données de l'utilisateur.
		String path = racU + "/" + listU;
		
		File temp = new File(path);
		xsm.setPath(path);
		
		//SmallUser.
		ListUser listSU = null;
		SmallUser su = new SmallUser(user);
		
		//Initialise la ListUser si elle n'existe pas encore.
		if( temp.exists() == false )
		{
			listSU = new ListUser();
			
			listSU.getListUser().add(su);
			
			int retour = xsm.write(listSU);
			
			if( retour == 1 )
			{
				System.err.println("Erreur dans la sérialisation de listSU.");
			}
		}
		else
		{
			listSU = (ListUser)xsm.read();
			
			if( listSU == null )
			{
				System.err.println("Erreur dans la dé-sérialisation de listSU.");
				
				return;
			}
			
			//Si la liste SU existe mais est vide, supprimer listUser.xml.
			if( listSU.getListUser().isEmpty() == true )
			{
				boolean control = temp.delete();
				
				if( control == false )
				{
					System.err.println("Erreur dans la suppression du fichier " + path);
				}
			}
			
			//Si l'utilisateur existe dans SU, ca sera géré par cette méthode.
			int index = listSU.contains( user.getId() );
			
			//Si user est déjà dans SU, on arrête tout !
			if( index >= 0 )
			{
				System.err.println("L'utilisateur existe déjà.");
				
				return;
			}
			
			//Ajoute l'utilisateur à la liste.
			listSU.getListUser().add(su);
			
			xsm.write(listSU);
		}
		
		//Branchement au répertoire de l'utilisateur.
		path = racU + "/" + preU + user.getId();
		temp = new File( path );
		
		//Ne crée pas le répertoire s'il existe (pas nécessaire car l'utilisateur n'existe pas déjà).
		boolean control = temp.mkdir();
		
		if( control == false )
		{
			System.err.println("Erreur dans la création du répertoire " + path);
		}
		
		path = path + "/" + preU + user.getId() + ".xml";
		xsm.setPath( path );
		
		xsm.write( user );
	}
	
	
	
	
	public void supprimerUtilisateur( int id )
	{
		//Branchement aux données de la liste des posts.
		String path = racU + "/" + preU + id + "/" + listP;
		File temp = new File(path);
		
		if( temp.exists() == true )
		{
			xsm.setPath(path);
			
			ListPost listPost = (ListPost)xsm.read();
			
			if( listPost != null )
			{
				List<SmallPost> listPosts = listPost.getListPost();
				
				if( listPosts != null )
				{
					for( SmallPost sp : listPosts )
					{
						// Path du genre /racF/cat#/forum#/topic#/topic#.xml
						String str = sp.getPath();
						
						// On extrait l'id de la catégorie.
						
						// On enlève "/" + oldRacF ("/forum") du début du PATH.
						str = str.substring( 1 + oldRacF.length() );
						
						// On enlève tout jusqu'au "/" suivant.
						str = str.substring( str.indexOf("/")+1 );
						
						// On récupère le # et on le transforme en int.
						int idCat = Integer.parseInt( str.substring( str.indexOf(preC)+preC.length(), str.indexOf("/") ) );
						
						str = str.substring( str.indexOf("/")+1 );
						
						int idForum = Integer.parseInt( str.substring( str.indexOf(preF)+preF.length(), str.indexOf("/") ) );
						
						str = str.substring( str.indexOf("/")+1 );
						
						int idTopic = Integer.parseInt( str.substring( str.indexOf(preT)+preT.length(), str.indexOf("/") ) );
						
						// On supprime le post auprès du topic.
						supprimerPost( idCat, idForum, idTopic, sp.getId() );
					}
				}
			}
		}
		
		
		//Supprime le répertoire et tout son contenu.
		path = racU + "/" + preU + id;
		temp = new File( path );
		
		boolean control = deleteDirectory( temp );
		
		if( control == false )
		{
			System.err.println("Erreur dans la suppression du répertoire " + path);
		}
		
		
		// Finalement supprime l'utilisateur de la liste.
		path = racU + "/" + listU;
		temp = new File( path );
		
		xsm.setPath(path);
		
		
		if( temp.exists() == true )
		{
			ListUser listSU = (ListUser)xsm.read();
			
			//Si l'utilisateur existe dans SU, ca sera géré par cette méthode.
			int index = listSU.contains(id);
			
			if( index >= 0 )
			{
				listSU.getListUser().remove(index);
			}
			
			if( listSU.getListUser().isEmpty() )
			{
				control = temp.delete();
				
				if( control == false )
				{
					System.err.println("Erreur dans la suppression du fichier " + path);
				}
			}
			else
			{
				int retour = xsm.write(listSU);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans la sérialisation de listSU.");
				}
			}
		}
	}
	
	
	
	
	public void modifierUtilisateur( Utilisateur user )
	{
		//Branchement aux données de l'utilisateur.
		String path = racU + "/" + listU;
		
		File temp = new File(path);
		
		//S'il n'y a pas de liste SU (donc pas d'utilisateur), il ajoute l'utilisateur.
		if( temp.exists() == false )
		{
			ajouterUtilisateur(user);
		}
		else
		{
			xsm.setPath(path);
			
			ListUser listSU = (ListUser)xsm.read();
			
			//Sinon si l'utilisateur n'existe pas, il l'ajoute.
			int index = listSU.contains( user.getId() );
			
			if( index >= 0 )
			{
				//Met à jour la liste SU.
				listSU.getListUser().set( index, new SmallUser(user) );
				
				int retour = xsm.write(listSU);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans la sérialisation de listSU.");
				}
				
				
				//Enfin modifie les données dans le répertoire de l'utilisateur.
				path = racU + "/" + preU + user.getId() + "/" + preU + user.getId() + ".xml";
				
				temp = new File(path);
				
				//S'il n'y a pas l'utilisateur répertorié (donc pas le fichier).
				if( temp.exists() == false )
				{
					System.err.println("L'utilisateur n'existe pas. Modification impossible.");
				}
				else
				{
					//Sinon on l'écrit.
					xsm.setPath(path);
					
					int retour2 = xsm.write(user);
					
					if( retour2 == 1 )
					{
						System.err.println("Erreur dans la sérialisation de l'utilisateur.");
					}
				}
			}
			else
			{
				ajouterUtilisateur(user);
			}
		}
	}
	
	
	
	
	//-----------------------------------------------------------------------------------
	//*******************************
	//METHODES CATEGORIES*************
	//*******************************
	//-----------------------------------------------------------------------------------
	
	
	
	public Categorie getCategorie( int id )
	{
		Categorie cat = null;
		String path = racF + "/" + preC + id + "/" + preC + id + ".xml";
		File temp = new File(path);
		
		//Si le fichier n'existe pas (donc pas de répertoire de la catégorie) ou si le path ne correspond à aucune catégorie, retourne null.
		if( temp.exists() )
		{
			//On affecte des informations au xsm pour la désérialisation.
			xsm.setPath(path);
			
			cat = (Categorie)xsm.read();
		}
		
		return cat;
	}
	
	
	
	
	public Categorie getCategorie( String nom )
	{
		Categorie cat = null;
		
		//Si pas de ListCat, retourne null.
		String path = racF + "/" + listC;
		
		File temp = new File(path);
		
		if( temp.exists() )
		{
			xsm.setPath(path);
			
			ListCat listCat = (ListCat)xsm.read();
			
			if( listCat != null )
			{
				List<SmallCat> listSC = listCat.getListCat();
				
				if( listSC != null )
				{
					boolean trouve = false;
					int index = 0;
					
					while( trouve == false && index < listSC.size() )
					{
						if( listSC.get(index).getNom().equals(nom) == true )
						{
							trouve = true;
							
							cat = getCategorie( listSC.get(index).getId() );
						}
						else
						{
							index++;
						}
					}
				}
			}
		}
		
		return cat;
	}
	
	
	
	
	public void ajouterCategorie( Categorie cat )
	{
		//Modifie l'id si ce n'est pas le bon.
		cat.setId( nextId( getAllCatId() ) );
		
		//Branchement aux données de la catégorie.
		String path = racF + "/" + listC;
		
		File temp = new File(path);
		xsm.setPath(path);
		
		//SmallCat.
		ListCat listSC = null;
		SmallCat sc = new SmallCat(cat);
		
		//Initialise la ListCat si elle n'existe pas encore.
		if( temp.exists() == false )
		{
			listSC = new ListCat();
			
			listSC.getListCat().add(sc);
			
			int retour = xsm.write(listSC);
			
			if( retour == 1 )
			{
				System.err.println("Erreur dans la sérialisation de listSC.");
			}
		}
		else
		{
			listSC = (ListCat)xsm.read();
			
			if( listSC == null )
			{
				System.err.println("Erreur dans la dé-sérialisation de listSC.");
				
				return;
			}
			
			//Si la liste SC existe mais est vide, supprimer listCat.xml.
			if( listSC.getListCat().isEmpty() == true )
			{
				boolean control = temp.delete();
				
				if( control == false )
				{
					System.err.println("Erreur dans la suppression du fichier " + path);
				}
			}
			
			//Si une catégorie existe dans SC, ca sera géré par cette méthode.
			boolean trouve = false;
			int index = 0;
			
			List<SmallCat> listSC2 = listSC.getListCat();
			
			SmallCat currentCat = null;
			
			while( trouve == false && index < listSC2.size() )
			{
				currentCat = listSC2.get(index);
				
				if( currentCat.getId() == cat.getId() || currentCat.getNom().equals( cat.getNom() ) == true )
				{
					trouve = true;
				}
				else
				{
					index++;
				}
			}
			
			//Si la catégorie est déjà dans SC, on arrête tout !
			if( trouve == true )
			{
				System.err.println("La catégorie existe déjà.");
				
				return;
			}
			
			//Ajoute la catégorie à la liste.
			listSC.getListCat().add(sc);
			
			xsm.write(listSC);
		}
		
		//Branchement aux données de la catégorie.
		path = racF + "/" + preC + cat.getId();
		temp = new File(path);
		
		//Ne crée pas le répertoire s'il existe (pas nécessaire car la catégorie n'existe pas déjà).
		boolean control = temp.mkdir();
		
		if( control == false )
		{
			System.err.println("Erreur dans la création du répertoire " + path);
		}
		
		path = path + "/" + preC + cat.getId() + ".xml";
		xsm.setPath( path );
		
		xsm.write( cat );
	}
	
	
	
	
	public void supprimerCategorie( int id )
	{
		//Branchement aux données de la catégorie.
		String path = racF + "/" + preC + id + "/" + listF;
		File temp = new File( path );
		
		if( temp.exists() )
		{
			xsm.setPath( path );
			
			ListForum listForum = (ListForum) xsm.read();
			
			if( listForum != null )
			{
				List<SmallForum> listForums = listForum.getListForum();
				
				if( listForums != null )
				{
					for( SmallForum sf : listForums )
					{
						supprimerForum( id, sf.getId() );
					}
				}
			}
		}
		
		
		//Supprime le répertoire et tout son contenu.
		path = racF + "/" + preC + id;
		temp = new File( path );
		
		boolean control = deleteDirectory( temp );
		
		if( control == false )
		{
			System.err.println("Erreur dans la suppression du répertoire " + path);
		}
		
		
		// Finalement supprime la catégorie de la liste.
		path = racF + "/" + listC;
		temp = new File( path );
		
		xsm.setPath(path);
		
		if( temp.exists() == true )
		{
			ListCat listSC = (ListCat) xsm.read();
			
			//Si la catégorie existe dans SC, ca sera géré par cette méthode.
			int index = listSC.contains(id);
			
			if( index >= 0 )
			{
				listSC.getListCat().remove(index);
			}
			
			if( listSC.getListCat().isEmpty() )
			{
				control = temp.delete();
				
				if( control == false )
				{
					System.err.println("Erreur dans la suppression du fichier " + path);
				}
			}
			else
			{
				int retour = xsm.write(listSC);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans la sérialisation de listSC.");
				}
			}
		}
	}
	
	
	
	
	public void modifierCategorie( Categorie cat )
	{
		//Branchement aux données de la catégorie.
		String path = racF + "/" + listC;
		
		File temp = new File(path);
		
		// S'il n'y a pas de liste SC (donc pas de catégorie), il ajoute la catégorie.
		if( temp.exists() == false )
		{
			ajouterCategorie( cat );
		}
		else
		{
			xsm.setPath( path );
			
			ListCat listSC = (ListCat) xsm.read();
			
			// Sinon si la catégorie n'existe pas, il l'ajoute.
			int index = listSC.contains( cat.getId() );
			
			if( index >= 0 )
			{
				// Met à jour la liste SC.
				listSC.getListCat().set( index, new SmallCat( cat ) );
				
				int retour = xsm.write(listSC);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans la sérialisation de listSC.");
				}
				
				
				// Enfin modifie les données dans le répertoire de la catégorie.
				path = racF + "/" + preC + cat.getId() + "/" + preC + cat.getId() + ".xml";
				
				temp = new File(path);
				
				// S'il n'y a pas la catégorie répertoriée (donc pas le fichier).
				if( temp.exists() == false )
				{
					System.err.println("La catégorie n'existe pas (" + path + "). Modification impossible.");
				}
				else
				{
					// Sinon on l'écrit.
					xsm.setPath(path);
					
					int retour2 = xsm.write(cat);
					
					if( retour2 == 1 )
					{
						System.err.println("Erreur dans la sérialisation de la catégorie.");
					}
				}
			}
			else
			{
				ajouterCategorie(cat);
			}
		}
	}
	
	
	
	
	//-----------------------------------------------------------------------------------
	//*******************************
	//METHODES FORUM******************
	//*******************************
	//-----------------------------------------------------------------------------------
	
	
	
	public Forum getForum( int idCat, int idForum )
	{
		Forum forum = null;
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preF + idForum + ".xml";
		File temp = new File(path);
		
		//Si le fichier n'existe pas (donc pas de répertoire du forum) ou si le path ne correspond à aucun forum, retourne null.
		if( temp.exists() )
		{
			//On affecte des informations au xsm pour la désérialisation.
			xsm.setPath(path);
			
			forum = (Forum)xsm.read();
		}
		
		return forum;
	}
	
	
	
	
	public Forum getForum( int idCat, String nom )
	{
		Forum forum = null;
		
		//Si pas de ListForum, retourne null.
		String path = racF + "/" + preC + idCat + "/" + listF;
		
		File temp = new File(path);
		
		if( temp.exists() )
		{
			xsm.setPath(path);
			
			ListForum listForum = (ListForum)xsm.read();
			
			if( listForum != null )
			{
				List<SmallForum> listSF = listForum.getListForum();
				
				if( listSF != null )
				{
					boolean trouve = false;
					int index = 0;
					
					while( trouve == false && index < listSF.size() )
					{
						if( listSF.get(index).getNom().equals(nom) == true )
						{
							trouve = true;
							
							forum = getForum( idCat, listSF.get(index).getId() );
						}
						else
						{
							index++;
						}
					}
				}
			}
		}
		
		return forum;
	}
	
	
	
	
	public void ajouterForum( int idCat, Forum forum )
	{
		//Modifie l'id si ce n'est pas le bon.
		forum.setId( nextId( getAllForumId(idCat) ) );
		
		// Si la catégorie n'existe pas, retourne.
		if( getCategorie(idCat) == null )
		{
			System.err.println("Impossible de récupérer la catégorie.");
			
			return;
		}
		
		//Branchement aux données du forum.
		String path = racF + "/" + preC + idCat + "/" + listF;
		
		File temp = new File(path);
		xsm.setPath(path);
		
		//SmallForum.
		ListForum listSF = null;
		SmallForum sf = new SmallForum(forum);
		
		//Initialise la ListForum si elle n'existe pas encore.
		if( temp.exists() == false )
		{
			listSF = new ListForum();
			
			listSF.getListForum().add(sf);
			
			int retour = xsm.write(listSF);
			
			if( retour == 1 )
			{
				System.err.println("Erreur dans la sérialisation de listSF.");
			}
		}
		else
		{
			listSF = (ListForum)xsm.read();
			
			if( listSF == null )
			{
				System.err.println("Erreur dans la dé-sérialisation de listSF.");
				
				return;
			}
			
			//Si la liste SF existe mais est vide, supprimer listForum.xml.
			if( listSF.getListForum().isEmpty() == true )
			{
				boolean control = temp.delete();
				
				if( control == false )
				{
					System.err.println("Erreur dans la suppression du fichier " + path);
				}
			}
			
			//Si un forum existe dans SF, ca sera géré par cette méthode.
			boolean trouve = false;
			int index = 0;
			
			List<SmallForum> listSF2 = listSF.getListForum();
			
			SmallForum currentForum = null;
			
			while( trouve == false && index < listSF2.size() )
			{
				currentForum = listSF2.get(index);
				
				if( currentForum.getId() == forum.getId() || currentForum.getNom().equals( forum.getNom() ) == true )
				{
					trouve = true;
				}
				else
				{
					index++;
				}
			}
			
			//Si le forum est déjà dans SF, on arrête tout !
			if( trouve == true )
			{
				System.err.println("Le forum existe déjà.");
				
				return;
			}
			
			//Ajoute le forum à la liste.
			listSF.getListForum().add(sf);
			
			xsm.write(listSF);
		}
		
		//Branchement au répertoire du forum.
		path = racF + "/" + preC + idCat + "/" + preF + forum.getId();
		temp = new File(path);
		
		//Ne crée pas le répertoire s'il existe (pas nécessaire car le forum n'existe pas déjà).
		boolean control = temp.mkdir();
		
		if( control == false )
		{
			System.err.println("Erreur dans la création du répertoire " + path);
		}
		
		path = path + "/" + preF + forum.getId() + ".xml";
		xsm.setPath( path );
		
		xsm.write( forum );
	}
	
	
	
	
	public void supprimerForum( int idCat, int idForum )
	{
		//Branchement aux données du forum.
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + listT;
		File temp = new File( path );
		
		if( temp.exists() )
		{
			xsm.setPath( path );
			
			ListTopic listTopic = (ListTopic) xsm.read();
			
			if( listTopic != null )
			{
				List<SmallTopic> listTopics = listTopic.getListTopic();
				
				if( listTopics != null )
				{
					for( SmallTopic st : listTopics )
					{
						supprimerTopic( idCat, idForum, st.getId() );
					}
				}
			}
		}
		
		
		//Supprime le répertoire et tout son contenu.
		path = racF + "/" + preC + idCat + "/" + preF + idForum;
		temp = new File( path );
		
		boolean control = deleteDirectory( temp );
		
		if( control == false )
		{
			System.err.println("Erreur dans la suppression du répertoire " + path);
		}
		
		
		// Finalement supprime le forum de la liste.
		path = racF + "/" + preC + idCat + "/" + listF;
		temp = new File( path );
		
		xsm.setPath(path);
		
		if( temp.exists() == true )
		{
			ListForum listSF = (ListForum) xsm.read();
			
			//Si le forum existe dans SF, ca sera géré par cette méthode.
			int index = listSF.contains(idForum);
			
			if( index >= 0 )
			{
				listSF.getListForum().remove(index);
			}
			
			if( listSF.getListForum().isEmpty() )
			{
				control = temp.delete();
				
				if( control == false )
				{
					System.err.println("Erreur dans la suppression du fichier " + path);
				}
			}
			else
			{
				int retour = xsm.write(listSF);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans la sérialisation de listSC.");
				}
			}
		}
	}
	
	
	
	
	public void modifierForum( int idCat, Forum forum )
	{
		//Branchement aux données du forum.
		String path = racF + "/" + preC + idCat + "/" + listF;
		
		File temp = new File(path);
		
		// S'il n'y a pas de liste SF (donc pas de forum), il ajoute le forum.
		if( temp.exists() == false )
		{
			ajouterForum( idCat, forum );
		}
		else
		{
			xsm.setPath( path );
			
			ListForum listSF = (ListForum) xsm.read();
			
			// Sinon si le forum n'existe pas, il l'ajoute.
			int index = listSF.contains( forum.getId() );
			
			if( index >= 0 )
			{
				// Met à jour la liste SF.
				listSF.getListForum().set( index, new SmallForum( forum ) );
				
				int retour = xsm.write(listSF);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans la sérialisation de listSC.");
				}
				
				
				// Enfin modifie les données dans le répertoire du forum.
				path = racF + "/" + preC + idCat + "/" + preF + forum.getId() + "/" + preF + forum.getId() + ".xml";
				
				temp = new File(path);
				
				// S'il n'y a pas le forum répertorié (donc pas le fichier).
				if( temp.exists() == false )
				{
					System.err.println("La catégorie n'existe pas (" + path + "). Modification impossible.");
				}
				else
				{
					// Sinon on l'écrit.
					xsm.setPath(path);
					
					int retour2 = xsm.write(forum);
					
					if( retour2 == 1 )
					{
						System.err.println("Erreur dans la sérialisation de la catégorie.");
					}
				}
			}
			else
			{
				ajouterForum( idCat, forum );
			}
		}
	}
	
	
	
	
	//-----------------------------------------------------------------------------------
	//*******************************
	//METHODES TOPIC*******************
	//*******************************
	//-----------------------------------------------------------------------------------
	
	
	
	public Topic getTopic( int idCat, int idForum, int idTopic )
	{
		Topic topic = null;
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic + "/" + preT + idTopic + ".xml";
		File temp = new File(path);
		
		//Si le fichier n'existe pas (donc pas de répertoire du topic) ou si le path ne correspond à aucun topic, retourne null.
		if( temp.exists() == true )
		{
			//On affecte des informations au xsm pour la désérialisation.
			xsm.setPath(path);
			
			topic = (Topic)xsm.read();
		}
		
		return topic;
	}
	
	
	
	
	public Topic getTopic( int idCat, int idForum, String nom )
	{
		Topic topic = null;
		
		//Si pas de ListTopic, retourne null.
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + listT;
		
		File temp = new File(path);
		
		if( temp.exists() == true )
		{
			xsm.setPath(path);
			
			ListTopic listTopic = (ListTopic)xsm.read();
			
			if( listTopic != null )
			{
				List<SmallTopic> listST = listTopic.getListTopic();
				
				if( listST != null )
				{
					boolean trouve = false;
					int index = 0;
					
					while( trouve == false && index < listST.size() )
					{
						if( listST.get(index).getNom().equals(nom) == true )
						{
							trouve = true;
							
							topic = getTopic( idCat, idForum, listST.get(index).getId() );
						}
						else
						{
							index++;
						}
					}
				}
			}
		}
		
		return topic;
	}
	
	
	
	
	public void ajouterTopic( int idCat, int idForum, Topic topic )
	{
		//Modifie l'id si ce n'est pas le bon.
		topic.setId( nextId( getAllTopicId(idCat, idForum) ) );
		
		// Si le forum n'existe pas, retourne.
		if( getForum(idCat, idForum) == null )
		{
			System.err.println("Le forum est introuvable.");
			
			return;
		}
		
		//Branchement aux données du topic.
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + listT;
		
		File temp = new File(path);
		xsm.setPath(path);
		
		//SmallTopic.
		ListTopic listST = null;
		SmallTopic st = new SmallTopic(topic);
		
		//Initialise la ListTopic si elle n'existe pas encore.
		if( temp.exists() == false )
		{
			listST = new ListTopic();
			
			listST.getListTopic().add(st);
			
			int retour = xsm.write(listST);
			
			if( retour == 1 )
			{
				System.err.println("Erreur dans la sérialisation de listST.");
			}
		}
		else
		{
			listST = (ListTopic)xsm.read();
			
			if( listST == null )
			{
				System.err.println("Erreur dans la dé-sérialisation de listST.");
				
				return;
			}
			
			//Si la liste ST existe mais est vide, supprimer listTopic.xml.
			if( listST.getListTopic().isEmpty() == true )
			{
				boolean control = temp.delete();
				
				if( control == false )
				{
					System.err.println("Erreur dans la suppression du fichier " + path);
				}
			}
			
			//Si un topic existe dans ST, ca sera géré par cette méthode.
			boolean trouve = false;
			int index = 0;
			
			List<SmallTopic> listST2 = listST.getListTopic();
			
			SmallTopic currentTopic = null;
			
			while( trouve == false && index < listST2.size() )
			{
				currentTopic = listST2.get(index);
				
				if( currentTopic.getId() == topic.getId() || currentTopic.getNom().equals( topic.getNom() ) == true )
				{
					trouve = true;
				}
				else
				{
					index++;
				}
			}
			
			//Si le topic est déjà dans ST, on arrête tout !
			if( trouve == true )
			{
				System.err.println("Le topic existe déjà.");
				
				return;
			}
			
			//Ajoute le topic à la liste.
			listST.getListTopic().add(st);
			
			xsm.write(listST);
		}
		
		//Branchement au répertoire du topic.
		path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + topic.getId();
		temp = new File(path);
		
		//Ne crée pas le répertoire s'il existe (pas nécessaire car le topic n'existe pas déjà).
		boolean control = temp.mkdir();
		
		if( control == false )
		{
			System.err.println("Erreur dans la création du répertoire " + path);
		}
		
		path = path + "/" + preT + topic.getId() + ".xml";
		xsm.setPath( path );
		
		xsm.write( topic );
	}
	
	
	
	
	public void supprimerTopic( int idCat, int idForum, int idTopic )
	{
		//Branchement aux données du topic.
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic + "/" + preT + idTopic + ".xml";
		File temp = new File( path );
		
		if( temp.exists() == true )
		{
			xsm.setPath( path );
			
			Topic topic = (Topic) xsm.read();
			
			if( topic != null )
			{
				List<Post> listPosts = topic.getPosts();
				
				if( listPosts != null )
				{
					for( Post p : listPosts )
					{
						supprimerPost( idCat, idForum, idTopic, p.getId() );
					}
				}
			}
		}
		
		
		//Supprime le répertoire du topic et tout son contenu.
		path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic;
		temp = new File( path );
		
		boolean control = deleteDirectory( temp );
		
		if( control == false )
		{
			System.err.println("Erreur dans la suppression du répertoire " + path);
		}
		
		
		// Finalement supprime le topic de la liste.
		path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + listT;
		temp = new File( path );
		
		xsm.setPath(path);
		
		if( temp.exists() == true )
		{
			ListTopic listST = (ListTopic) xsm.read();
			
			//Si le topic existe dans ST, ca sera géré par cette méthode.
			List<SmallTopic> listST2 = listST.getListTopic();
			
			boolean trouve = false;
			int index = 0;
			
			while( trouve == false && index < listST2.size() )
			{
				if( listST2.get(index).getId() == idTopic )
				{
					trouve = true;
					
					listST2.remove(index);
				}
				else
				{
					index++;
				}
			}
			
			if( listST.getListTopic().isEmpty() == true )
			{
				control = temp.delete();
				
				if( control == false )
				{
					System.err.println("Erreur dans la suppression du fichier " + path);
				}
			}
			else
			{
				int retour = xsm.write(listST);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans la sérialisation de listST.");
				}
			}
		}
	}
	
	
	
	
	public void modifierTopic( int idCat, int idForum, Topic topic )
	{
		//Branchement aux données du forum.
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + listT;
		
		File temp = new File(path);
		
		// S'il n'y a pas de liste ST (donc pas de topic), il ajoute le topic.
		if( temp.exists() == false )
		{
			ajouterTopic( idCat, idForum, topic );
		}
		else
		{
			xsm.setPath( path );
			
			ListTopic listST = (ListTopic) xsm.read();
			
			// Sinon si le topic n'existe pas, il l'ajoute.
			int index = listST.contains( topic.getId() );
			
			if( index >= 0 )
			{
				// Met à jour la liste ST en remontant le topic en haut.
				List<SmallTopic> topicsNonTries = listST.getListTopic();
				
				topicsNonTries.remove(index);
				
				List<SmallTopic> list2 = new LinkedList<SmallTopic>();
				
				list2.add( new SmallTopic( topic ) );
				
				for( int i = 0 ; i < topicsNonTries.size() ; i++ )
				{
					list2.add( topicsNonTries.get(i) );
				}
				
				listST.setListTopic(list2);
				
				
				int retour = xsm.write(listST);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans la sérialisation de listSC.");
				}
				
				
				// Enfin modifie les données dans le répertoire du topic.
				path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + topic.getId() + "/" + preT + topic.getId() + ".xml";
				
				temp = new File(path);
				
				// S'il n'y a pas le topic répertorié (donc pas le fichier).
				if( temp.exists() == false )
				{
					System.err.println("La catégorie n'existe pas (" + path + "). Modification impossible.");
				}
				else
				{
					// Sinon on l'écrit.
					xsm.setPath(path);
					
					int retour2 = xsm.write(topic);
					
					if( retour2 == 1 )
					{
						System.err.println("Erreur dans la sérialisation de la catégorie.");
					}
				}
			}
			else
			{
				ajouterTopic( idCat, idForum, topic );
			}
		}
	}
	
	
	
	
	//-----------------------------------------------------------------------------------
	//*******************************
	//METHODES POST*******************
	//*******************************
	//-----------------------------------------------------------------------------------
	
	
	
	public void ajouterPost( int idCat, int idForum, int idTopic, Post post )
	{
		//Modifie l'id si ce n'est pas le bon.
		post.setId( nextId( getAllPostId(idCat, idForum, idTopic) ) );
		
		// Si le topic n'existe pas, retourne.
		if( getTopic(idCat, idForum, idTopic) == null )
		{
			return;
		}
		
		//Branchement aux données du topic.
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic + "/" + preT + idTopic + ".xml";
		
		
		xsm.setPath(path);
		
		Topic topic = (Topic) xsm.read();
		
		if( topic == null )
		{
			System.err.println("Erreur dans la dé-sérialisation du topic.");
			
			return;
		}
		
		if( topic.getPosts() == null )
		{
			topic.setPosts( new LinkedList<Post>() );
		}
		
		// Ajout du post au topic.
		topic.getPosts().add(post);
		
		// On réécrit le topic.
		int retour = xsm.write(topic);

		if( retour == 1 )
		{
			System.err.println("Erreur dans la re-sérialisation du topic.");
		}
		
		// Ajout du post à la liste de l'auteur.
		int idAuteur = post.getIdAuteur();
		
		String savePath = "/" + oldRacF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic + "/" + preT + idTopic + ".xml";
		
		//Branchement aux données de la liste des posts.
		
		ListPost listPost = null;
		
		SmallPost sp = new SmallPost();
		sp.setId( post.getId() );
		sp.setPath(savePath);
		
		path = racU + "/" + preU + idAuteur + "/" + listP;
		
		xsm.setPath(path);
		
		File temp = new File(path);
		
		if( temp.exists() == false )
		{
			listPost = new ListPost();
			
			listPost.getListPost().add(sp);
			
			retour = xsm.write(listPost);
			
			if( retour == 1 )
			{
				System.err.println("Erreur dans l'écriture de la liste des posts.");
			}
		}
		else
		{
			listPost = (ListPost) xsm.read();
			
			if( listPost == null )
			{
				System.err.println("Erreur dans la dé-sérialisation de la liste des posts.");
			}
			else
			{
				listPost.getListPost().add(sp);
				
				retour = xsm.write(listPost);
				
				if( retour == 1 )
				{
					System.err.println("Erreur dans l'écriture de la liste des posts.");
				}
				
				modifierTopic( idCat, idForum, getTopic(idCat, idForum, idTopic) );
			}
		}
	}
	
	
	
	
	public Post getPost( int idCat, int idForum, int idTopic, int idPost )
	{
		Post thePost = null;
		
		//Si le fichier n'existe pas (donc pas de répertoire du topic) ou si le path ne correspond à aucun topic, retourne null.
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic + "/" + preT + idTopic + ".xml";
		File temp = new File(path);
		
		if( temp.exists() == true )
		{
			//On affecte des informations au xsm pour la désérialisation.
			xsm.setPath(path);
			
			Topic topic = null;
			
			try
			{
				topic = (Topic) xsm.read();
			}
			catch(Exception e)
			{
				
			}
			
			if( topic != null )
			{
				List<Post> listPost = topic.getPosts();
				
				if( listPost != null )
				{
					boolean trouve = false;
					int index = 0;
					
					while( trouve == false && index < listPost.size() )
					{
						Post currentPost = listPost.get(index);
						
						if( currentPost.getId() == idPost )
						{
							trouve = true;
							
							thePost = currentPost;
						}
						else
						{
							index ++;
						}
					}
				}
			}
		}
		
		return thePost;
	}
	
	
	
	
	public Post getPost( Topic topic, int idPost )
	{
		Post post = null;
		
		if( topic != null && topic.getPosts() != null )
		{
			List<Post> listPost = topic.getPosts();
			
			boolean trouve = false;
			int index = 0;
			
			while( trouve == false && index < listPost.size() )
			{
				Post currentPost = listPost.get(index);
				
				if( currentPost.getId() == idPost )
				{
					trouve = true;
					
					post = currentPost;
				}
				else
				{
					index++;
				}
			}
		}
		
		return post;
	}
	
	
	
	
	public void modifierPost( int idCat, int idForum, int idTopic, Post post )
	{
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic + "/" + preT + idTopic + ".xml";
		File temp = new File(path);
		
		if( temp.exists() == true )
		{
			xsm.setPath(path);
			
			Topic topic = null;
			
			try
			{
				topic = (Topic) xsm.read();
			}
			catch(Exception e)
			{
				
			}
			
			if( topic != null )
			{
				List<Post> listPost = topic.getPosts();
				
				if( listPost != null )
				{
					boolean trouve = false;
					int index = 0;
					
					// On cherche le post similaire.
					int idPost = post.getId();
					
					while( trouve == false && index < listPost.size() )
					{
						if( listPost.get(index).getId() == idPost )
						{
							trouve = true;
							
							// On modifie la date de modification.
							post.setDateModification( new Date() );
							
							listPost.set(index, post);
						}
						else
						{
							index ++;
						}
					}
					
					if( trouve == true )
					{
						// On réaffecte les posts au topic.
						topic.setPosts(listPost);
						
						// On écrit le topic avec les posts mis à jour.
						xsm.write(topic);
						
						modifierTopic( idCat, idForum, getTopic(idCat, idForum, idTopic) );
					}
				}
			}
		}
	}
	
	
	
	
	public void supprimerPost( int idCat, int idForum, int idTopic, int idPost )
	{
		Post thePost = getPost( idCat, idForum, idTopic, idPost );
		
		int idAuteur = 0;
		
		if( thePost != null )
		{
			idAuteur = thePost.getIdAuteur();
		}
		
		
		// On supprime le post du topic.
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic + "/" + preT + idTopic + ".xml";
		File temp = new File(path);
		
		if( temp.exists() == true )
		{
			xsm.setPath(path);
			
			Topic topic = null;
			
			try
			{
				topic = (Topic) xsm.read();
			}
			catch(Exception e)
			{
				
			}
			
			if( topic != null )
			{
				List<Post> listPost = topic.getPosts();
				
				if( listPost != null )
				{
					boolean trouve = false;
					int index = 0;
					
					while( trouve == false && index < listPost.size() )
					{
						if( listPost.get(index).getId() == idPost )
						{
							trouve = true;
							
							listPost.remove(index);
						}
						else
						{
							index ++;
						}
					}
				}
				
				// On réaffecte les posts au topic.
				topic.setPosts(listPost);
				
				// On écrit le topic avec les posts mis à jour.
				xsm.write(topic);
				
				if( listPost != null && listPost.isEmpty() == true )
				{
					supprimerTopic(idCat, idForum, idTopic);
				}
			}
		}
		
		
		
		// Maintenant on supprime le post de la liste de l'auteur.
		
		path = racU + "/" + preU + idAuteur + "/" + listP;
		
		temp = new File(path);
		
		if( temp.exists() == true )
		{
			xsm.setPath(path);
			
			ListPost postsAuteur = null;
			
			try
			{
				postsAuteur = (ListPost) xsm.read();
			}
			catch(Exception e)
			{
				
			}
			
			if( postsAuteur != null )
			{
				List<SmallPost> listP2 = postsAuteur.getListPost();
				
				if( listP2 != null )
				{
					boolean trouve = false;
					int index = 0;
					
					while( trouve == false && index < listP2.size() )
					{
						path = listP2.get(index).getPath();
						
						path = path.substring( path.indexOf( "/" + oldRacF + "/" ) +2 + oldRacF.length() );
						
						int idCat2 = Integer.parseInt( path.substring( path.indexOf(preC)+preC.length(), path.indexOf("/") ) );
						
						path = path.substring( path.indexOf("/")+1 );
						
						int idForum2 = Integer.parseInt( path.substring( path.indexOf(preF)+preF.length(), path.indexOf("/") ) );
						
						path = path.substring( path.indexOf("/")+1 );
						
						int idTopic2 = Integer.parseInt( path.substring( path.indexOf(preT)+preT.length(), path.indexOf("/") ) );
						
						if( listP2.get(index).getId() == idPost
							&& idCat == idCat2
							&& idForum == idForum2
							&& idTopic == idTopic2 )
						{
							trouve = true;
							
							listP2.remove(index);
						}
						else
						{
							index ++;
						}
					}
				}
				
				if( listP2.isEmpty() )
				{
					temp.delete();
				}
				else
				{
					postsAuteur.setListPost(listP2);
					
					xsm.write(postsAuteur);
				}
			}
		}
	}
	
	
	
	
	//-----------------------------------------------------------------------------------
	//*******************************
	//SIMPLE GETTERS******************
	//*******************************
	//-----------------------------------------------------------------------------------
	
	
	/**
	 * Renvoie une liste des ID de chaque utilisateur de la BDD.
	 * @return
	 * 			null si la ListUser n'existe pas.
	 */
	public List<Integer> getAllUserId()
	{
		List<Integer> listId = null;
		
		String path = racU + "/" + listU;
		
		File temp = new File( path );
		
		// Si la ListUser existe.
		if( temp.exists() == true )
		{
			xsm.setPath( path );
			
			ListUser listUser = (ListUser) xsm.read();
			
			if( listUser != null && listUser.getListUser() != null )
			{
				List<SmallUser> listSU = listUser.getListUser();
				
				if( listSU.isEmpty() == false )
				{
					listId = new LinkedList<Integer>();
					
					for( int index = 0 ; index < listSU.size() ; index++ )
					{
						listId.add( listSU.get(index).getId() );
					}
					
					return listId;
				}
			}
		}
		
		return listId;
	}
	
	
	
	
	/**
	 * Renvoie une liste des ID de chaque categorie de la BDD.
	 * @return
	 * 			null si la ListCat n'existe pas.
	 */
	public List<Integer> getAllCatId()
	{
		List<Integer> listId = null;
		
		String path = racF + "/" + listC;
		
		File temp = new File( path );
		
		// Si la ListCat existe.
		if( temp.exists() == true )
		{
			xsm.setPath( path );
			
			ListCat listCat = (ListCat) xsm.read();
			
			if( listCat != null && listCat.getListCat() != null )
			{
				List<SmallCat> listSC = listCat.getListCat();
				
				if( listSC.isEmpty() == false )
				{
					listId = new LinkedList<Integer>();
					
					for( int index = 0 ; index < listSC.size() ; index++ )
					{
						listId.add( listSC.get(index).getId() );
					}
					
					return listId;
				}
			}
		}
		
		return listId;
	}
	
	
	
	
	/**
	 * Renvoie une liste des ID de chaque forum de la BDD.
	 * @see		Application.getAllCatId()
	 * @return
	 * 			null si la ListForum n'existe pas.
	 */
	public List<Integer> getAllForumId( int idCat )
	{
		List<Integer> listId = null;
		
		String path = racF + "/" + preC + idCat + "/" + listF;
		
		File temp = new File( path );
		
		// Si la ListForum existe.
		if( temp.exists() == true )
		{
			xsm.setPath( path );
			
			ListForum listForum = (ListForum) xsm.read();
			
			if( listForum != null && listForum.getListForum() != null )
			{
				List<SmallForum> listSF = listForum.getListForum();
				
				if( listSF.isEmpty() == false )
				{
					listId = new LinkedList<Integer>();
					
					for( int index = 0 ; index < listSF.size() ; index++ )
					{
						listId.add( listSF.get(index).getId() );
					}
					
					return listId;
				}
			}
		}
		
		return listId;
	}
	
	
	
	
	/**
	 * Renvoie une liste des ID de chaque topic de la BDD.
	 * @see		Application.getAllForumId()
	 * @return
	 * 			null si la ListTopic n'existe pas.
	 */
	public List<Integer> getAllTopicId( int idCat, int idForum )
	{
		List<Integer> listId = null;
		
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + listT;
		
		File temp = new File( path );
		
		// Si la ListTopic existe.
		if( temp.exists() == true )
		{
			xsm.setPath( path );
			
			ListTopic listTopic = (ListTopic) xsm.read();
			
			if( listTopic != null && listTopic.getListTopic() != null )
			{
				List<SmallTopic> listST = listTopic.getListTopic();
				
				if( listST.isEmpty() == false )
				{
					listId = new LinkedList<Integer>();
					
					for( int index = 0 ; index < listST.size() ; index++ )
					{
						listId.add( listST.get(index).getId() );
					}
					
					return listId;
				}
			}
		}
		
		return listId;
	}
	
	
	
	
	/**
	 * Renvoie une liste des ID de chaque post du topic.
	 * @see		Application.getAllTopicId()
	 * @return
	 * 			null si le fichier du topic n'existe pas.
	 */
	public List<Integer> getAllPostId( int idCat, int idForum, int idTopic )
	{
		List<Integer> listId = null;
		
		String path = racF + "/" + preC + idCat + "/" + preF + idForum + "/" + preT + idTopic + "/" + preT + idTopic + ".xml";
		
		File temp = new File( path );
		
		// Si le fichier existe.
		if( temp.exists() == true )
		{
			xsm.setPath( path );
			
			Topic topic = (Topic) xsm.read();
			
			if( topic != null && topic.getPosts() != null )
			{
				List<Post> listPost = topic.getPosts();
				
				if( listPost.isEmpty() == false )
				{
					listId = new LinkedList<Integer>();
					
					for( int index = 0 ; index < listPost.size() ; index++ )
					{
						listId.add( listPost.get(index).getId() );
					}
					
					return listId;
				}
			}
		}
		
		return listId;
	}
	
	
	
	
	/**
	 * Permet de donner le "premier" ID vide. Prend une liste et cherche le premier nombre qui n'est pas dans la liste.
	 * @param list
	 * 				La liste des ID (triée dans l'ordre croissant par la méthode).
	 * @return
	 * 			Le nombre qui permet d'introduire un ID libre.
	 */
	public int nextId( List<Integer> list )
	{
		int max = 1;
		
		// On vérifie qu'il y a des ID renseignés.
		if( list != null && list.isEmpty() == false )
		{
			Collections.sort(list);
			
			boolean fin = false;
			int index = 0;
			
			while( fin == false && index < list.size() )
			{
				if( list.get(index) > max )
				{
					fin = true;
				}
				else
				{
					max++;
					index++;
				}
			}
		}
		
		return max;
	}
	
	
	
	
	//-----------------------------------------------------------------------------------
	//*******************************
	//OTHER GETTERS*******************
	//*******************************
	//-----------------------------------------------------------------------------------
	
	
	
	
	public Utilisateur getUser( String login, String password )
	{
		Utilisateur reponse = null;
		int idRecupere = 0;
		
		String path = racU + "/" + listU;
		
		File temp = new File( path );
		
		// Si le fichier ListUser existe.
		if( temp.exists() == true )
		{
			xsm.setPath( path );
			
			ListUser listSU = (ListUser) xsm.read();
			
			List<SmallUser> list = listSU.getListUser();
			
			if( list != null && list.isEmpty() == false )
			{
				// Récupération de l'ID dans la ListSU.
				int index = 0;
				boolean trouve = false;
				
				while( trouve == false && index < list.size() )
				{
					if( list.get(index).getLogin().equals(login) == true )
					{
						trouve = true;
						
						idRecupere = list.get(index).getId();
					}
					else
					{
						index++;
					}
				}
				
				reponse = getUser( idRecupere );
				
				if( reponse != null )
				{
					// Si le mot de passe est faux.
					if( reponse.getPassword().equals(password) == false )
					{
						reponse = null;
					}
				}
			}
		}
		
		return reponse;
	}
	
	
	
	
	public List<Utilisateur> getAllUsers()
	{
		List<Utilisateur> listUsers = null;
		List<Integer> listUsersId = getAllUserId();
		
		if( listUsersId != null && listUsersId.isEmpty() == false )
		{
			listUsers = new LinkedList<Utilisateur>();
			Utilisateur currentUser = null;
			
			for( int i : listUsersId )
			{
				currentUser = getUser(i);
				
				if( currentUser != null )
				{
					if( listUsers.contains(currentUser) == false )
					{
						listUsers.add(currentUser);
					}
				}
			}
			
			return listUsers;
		}
		
		return listUsers;
	}
	
	
	
	
	public List<Categorie> getAllCat()
	{
		List<Categorie> listCat = null;
		List<Integer> listCatId = getAllCatId();
		
		if( listCatId != null && listCatId.isEmpty() == false )
		{
			listCat = new LinkedList<Categorie>();
			Categorie currentCat = null;
			
			for( int i : listCatId )
			{
				currentCat = getCategorie(i);
				
				if( currentCat != null )
				{
					if( listCat.contains(currentCat) == false )
					{
						listCat.add(currentCat);
					}
				}
			}
			
			return listCat;
		}
		
		return listCat;
	}
	
	
	
	
	public List<Forum> getAllForum( int idCat )
	{
		List<Forum> listForum = null;
		List<Integer> listForumId = getAllForumId(idCat);
		
		if( listForumId != null && listForumId.isEmpty() == false )
		{
			listForum = new LinkedList<Forum>();
			Forum currentForum = null;
			
			for( int i : listForumId )
			{
				currentForum = getForum(idCat, i);
				
				if( currentForum != null )
				{
					if( listForum.contains(currentForum) == false )
					{
						listForum.add(currentForum);
					}
				}
			}
			
			return listForum;
		}
		
		return listForum;
	}
	
	
	
	
	public List<Topic> getAllTopic( int idCat, int idForum )
	{
		List<Topic> listTopic = null;
		List<Integer> listTopicId = getAllTopicId(idCat, idForum);
		
		if( listTopicId != null && listTopicId.isEmpty() == false )
		{
			listTopic = new LinkedList<Topic>();
			Topic currentTopic = null;
			
			for( int i : listTopicId )
			{
				currentTopic = getTopic(idCat, idForum, i);
				
				if( currentTopic != null )
				{
					if( listTopic.contains(currentTopic) == false )
					{
						listTopic.add(currentTopic);
					}
				}
			}
			
			return listTopic;
		}
		
		return listTopic;
	}
	
	
	
	
	public Map<Post, int[]> getAllPosts( int idAuteur )
	{
		Map<Post, int[]> maMap = new LinkedHashMap<Post, int[]>();
		Utilisateur auteur = getUser(idAuteur);
		
		if( auteur != null )
		{
			String path = racU + "/" + preU + idAuteur + "/" + listP;
			
			File temp = new File(path);
			
			if( temp.exists() == true )
			{
				xsm.setPath(path);
				
				ListPost listPosts = (ListPost) xsm.read();
				
				if( listPosts != null )
				{
					List<SmallPost> listSP = listPosts.getListPost();
					
					if( listSP != null )
					{
						for( SmallPost sp : listSP )
						{
							// Le PATH est de la forme : /racF/catCATID/forumFORUMID/topicTOPICID/topicTOPICID.xml
							path = sp.getPath();
							
							// On supprime tout ce qui est en trop.
							path = path.substring( path.indexOf("/"+oldRacF+"/") +2 + oldRacF.length()  );
							
							// On arrive à cat1/forum1/topic1/topic1.xml
							int idCat = Integer.parseInt( path.substring( path.indexOf(preC)+preC.length(), path.indexOf("/") ) );
							
							// On supprime la catégorie.
							path = path.substring( path.indexOf("/")+1 );
							
							int idForum = Integer.parseInt( path.substring( path.indexOf(preF)+preF.length(), path.indexOf("/") ) );
							
							// On supprime le forum.
							path = path.substring( path.indexOf("/")+1 );
							
							int idTopic = Integer.parseInt( path.substring( path.indexOf(preT)+preT.length(), path.indexOf("/") ) );
							
							// Si tout est OK, on récupère le post.
							Post p = getPost(idCat, idForum, idTopic, sp.getId());
							
							// Si ces parties sont OK, on ajoute le post dans la map !
							if( p != null )
							{
								// Transformation du BBCode
								p.setContenu( BBCode.transformer( p.getContenu() ) );
								
								// Création de la liste des ID
								int[] ids = new int[3];
								ids[0] = idCat;
								ids[1] = idForum;
								ids[2] = idTopic;
								
								maMap.put( p, ids );
							}
						}
						
						return maMap;
					}
				}
			}
		}
		
		return maMap;
	}
	
	
}

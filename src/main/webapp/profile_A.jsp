<c:if test="${empty validated}"><jsp:forward page="/editUserAvant_A.do" /></c:if>
<html>
<head><title>Utilisateur</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>${empty aModifier ? 'Nouvel utilisateur' : 'Éditer un utilisateur'}</h1>
<form method="post" action="editUser_A.do">
	Nom : <input type="text" name="nom" value="<c:out value="${aModifier.nom}" />" /><br />
	Prénom : <input type="text" name="prenom" value="<c:out value="${aModifier.prenom}" />" /><br />
	Login : <input type="text" name="login" value="<c:out value="${aModifier.login}" />" /><br />
	Mot de passe : <input type="password" name="password" value="<c:out value="${aModifier.password}" />" /><br />
	Email : <input type="text" name="email" value="<c:out value="${aModifier.email}" />" /><br />
	Avatar : <input type="text" name="avatar" value="<c:out value="${aModifier.avatar}" />" /><br />
	Signature :<br />
	<textarea name="signature" rows="4" cols="60"><c:out value="${aModifier.signature}" /></textarea><br />
	Administrateur : <input type="checkbox" name="admin" value="true" ${aModifier.admin ? 'checked="checked"' : ''} /><br />
	<input type="submit" value="Enregistrer" />
</form>
<c:if test="${not empty mapPost}">
	<h2>Ses posts</h2>
	<c:forEach var="entree" items="${mapPost}">
		<p><a href="afficher.do?c=${entree.value[0]}&amp;f=${entree.value[1]}&amp;t=${entree.value[2]}">Voir le topic</a></p>
		<div>${entree.key.contenu}</div>
		<hr />
	</c:forEach>
</c:if>
</body>
</html>

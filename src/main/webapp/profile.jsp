<html>
<head><title>Mon profil</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>Mon profil</h1>
<form method="post" action="editUser.do">
	Nouveau mot de passe : <input type="password" name="password1" /><br />
	Avatar (adresse d'une image) : <input type="text" name="avatar" value="<c:out value="${currentUser.avatar}" />" /><br />
	Signature :<br />
	<textarea name="signature" rows="4" cols="60"><c:out value="${currentUser.signature}" /></textarea><br />
	<input type="submit" value="Enregistrer" />
</form>
</body>
</html>

<html>
<head><title>Connexion</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>Connexion</h1>
<form method="post" action="login.do">
	Login : <input type="text" name="login" value="<c:out value="${param.login}" />" />
	Mot de passe : <input type="password" name="password" />
	<input type="submit" value="Se connecter" />
</form>
</body>
</html>

<c:if test="${empty validated}"><jsp:forward page="/editPostAvant.do" /></c:if>
<html>
<head><title>Éditer un post</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>Éditer un post de <c:out value="${topic.nom}" /></h1>
<form method="post" action="editPost.do?c=${categorie.id}&amp;f=${forum.id}&amp;t=${topic.id}&amp;p=${post.id}">
	<textarea name="contenu" rows="8" cols="60"><c:out value="${post.contenu}" /></textarea><br />
	<input type="submit" value="Enregistrer" />
</form>
</body>
</html>

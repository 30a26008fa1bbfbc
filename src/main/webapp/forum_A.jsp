<c:if test="${empty validated}"><jsp:forward page="/forum_A.do" /></c:if>
<c:if test="${action == 'edit'}">
	<c:set var="objet" value="${type == 'categorie' ? categorie : (type == 'forum' ? forum : topic)}" />
</c:if>
<html>
<head><title>Administration</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>${action == 'edit' ? 'Éditer' : 'Créer'} : ${type == 'categorie' ? 'catégorie' : type}</h1>
<c:if test="${type != 'categorie'}"><p>Catégorie : <c:out value="${categorie.nom}" /></p></c:if>
<c:if test="${type == 'topic'}"><p>Forum : <c:out value="${forum.nom}" /></p></c:if>
<form method="post" action="complexForum.do?action=${action}<c:if test="${not empty categorie}">&amp;c=${categorie.id}</c:if><c:if test="${not empty forum}">&amp;f=${forum.id}</c:if><c:if test="${not empty topic}">&amp;t=${topic.id}</c:if>">
	Nom : <input type="text" name="nom" value="<c:out value="${objet.nom}" />" /><br />
	<c:choose>
		<c:when test="${type == 'topic'}">
			Premier post :<br />
			<textarea name="contenu" rows="6" cols="60"><c:out value="${objet.posts[0].contenu}" /></textarea><br />
		</c:when>
		<c:otherwise>
			Description : <input type="text" name="description" value="<c:out value="${objet.description}" />" /><br />
		</c:otherwise>
	</c:choose>
	<input type="submit" value="Enregistrer" />
</form>
</body>
</html>

<c:if test="${empty validated}"><jsp:forward page="/accueil.do" /></c:if>
<html>
<head><title>Forum</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>Forum</h1>
<c:forEach var="entree" items="${mapCatForum}">
	<h2><a href="afficher.do?c=${entree.key.id}"><c:out value="${entree.key.nom}" /></a></h2>
	<p><c:out value="${entree.key.description}" /></p>
	<ul>
		<c:forEach var="f" items="${entree.value}">
			<li><a href="afficher.do?c=${entree.key.id}&amp;f=${f.id}"><c:out value="${f.nom}" /></a> :
				<c:out value="${f.description}" /></li>
		</c:forEach>
	</ul>
</c:forEach>
<c:if test="${currentUser.admin}">
	<h2>Nouvelle catégorie</h2>
	<form method="post" action="cat.do">
		Nom : <input type="text" name="nom" />
		Description : <input type="text" name="description" />
		<input type="submit" value="Créer" />
	</form>
</c:if>
</body>
</html>

<c:if test="${empty validated}"><jsp:forward page="/listPost_A.do" /></c:if>
<html>
<head><title>Posts</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>Posts de <c:out value="${auteur.login}" /></h1>
<c:forEach var="entree" items="${mapPost}">
	<p><a href="afficher.do?c=${entree.value[0]}&amp;f=${entree.value[1]}&amp;t=${entree.value[2]}">Voir le topic</a>
		<fmt:formatDate value="${entree.key.dateCreation}" pattern="dd/MM/yyyy HH:mm" /></p>
	<div>${entree.key.contenu}</div>
	<hr />
</c:forEach>
</body>
</html>

<c:if test="${empty validated}"><jsp:forward page="/afficher.do" /></c:if>
<html>
<head><title><c:out value="${categorie.nom}" /></title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>
	<a href="afficher.do?c=${categorie.id}"><c:out value="${categorie.nom}" /></a>
	<c:if test="${not empty forum}">
		&gt; <a href="afficher.do?c=${categorie.id}&amp;f=${forum.id}"><c:out value="${forum.nom}" /></a>
	</c:if>
	<c:if test="${type == 'topic'}">&gt; <c:out value="${topic.nom}" /></c:if>
</h1>
<c:choose>
	<c:when test="${type == 'categorie'}">
		<ul>
			<c:forEach var="f" items="${listForum}">
				<li><a href="afficher.do?c=${categorie.id}&amp;f=${f.id}"><c:out value="${f.nom}" /></a> :
					<c:out value="${f.description}" /></li>
			</c:forEach>
		</ul>
		<c:if test="${currentUser.admin}">
			<h2>Nouveau forum</h2>
			<form method="post" action="forum.do?c=${categorie.id}">
				Nom : <input type="text" name="nom" />
				Description : <input type="text" name="description" />
				<input type="submit" value="Créer" />
			</form>
		</c:if>
	</c:when>
	<c:when test="${type == 'forum'}">
		<ul>
			<c:forEach var="t" items="${listTopic}">
				<li><a href="afficher.do?c=${categorie.id}&amp;f=${forum.id}&amp;t=${t.id}"><c:out value="${t.nom}" /></a></li>
			</c:forEach>
		</ul>
	</c:when>
	<c:otherwise>
		<c:forEach var="entree" items="${mapPost}">
			<p>
				<c:if test="${not empty entree.value.avatar}"><img src="<c:out value="${entree.value.avatar}" />" alt="" /></c:if>
				<b><c:out value="${entree.value.login}" /></b>
				<fmt:formatDate value="${entree.key.dateCreation}" pattern="dd/MM/yyyy HH:mm" />
				<c:if test="${not empty entree.key.dateModification}">
					(modifié le <fmt:formatDate value="${entree.key.dateModification}" pattern="dd/MM/yyyy HH:mm" />)
				</c:if>
				<c:if test="${currentUser.admin or (not empty currentUser and currentUser.id == entree.key.idAuteur)}">
					<a href="editPostAvant.do?c=${categorie.id}&amp;f=${forum.id}&amp;t=${topic.id}&amp;p=${entree.key.id}">Éditer</a>
				</c:if>
			</p>
			<div>${entree.key.contenu}</div>
			<c:if test="${not empty entree.value.signature}"><div>--<br />${entree.value.signature}</div></c:if>
			<hr />
		</c:forEach>
		<c:if test="${not empty currentUser}">
			<form method="post" action="post.do?c=${categorie.id}&amp;f=${forum.id}&amp;t=${topic.id}">
				<textarea name="contenu" rows="6" cols="60"></textarea><br />
				<input type="submit" value="Répondre" />
			</form>
		</c:if>
	</c:otherwise>
</c:choose>
</body>
</html>

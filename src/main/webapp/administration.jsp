<c:if test="${empty validated}"><jsp:forward page="/admin.do" /></c:if>
<html>
<head><title>Administration</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>Administration</h1>
<c:choose>
	<c:when test="${param.partie == 2}">
		<h2>Catégories, forums et topics</h2>
		<p><a href="forum_A.do?action=create">Nouvelle catégorie</a></p>
		<c:forEach var="entree" items="${maMap}">
			<c:set var="c" value="${entree.key.id}" />
			<h3><c:out value="${entree.key.nom}" />
				<a href="forum_A.do?action=edit&amp;c=${c}">Éditer</a>
				<a href="complexForumDelete_A.do?c=${c}">Supprimer</a>
				<a href="forum_A.do?action=create&amp;c=${c}">Nouveau forum</a></h3>
			<ul>
				<c:forEach var="bf" items="${entree.value}">
					<c:set var="f" value="${bf.forum.id}" />
					<li><c:out value="${bf.forum.nom}" />
						<a href="forum_A.do?action=edit&amp;c=${c}&amp;f=${f}">Éditer</a>
						<a href="complexForumDelete_A.do?c=${c}&amp;f=${f}">Supprimer</a>
						<a href="forum_A.do?action=create&amp;c=${c}&amp;f=${f}">Nouveau topic</a>
						<ul>
							<c:forEach var="t" items="${bf.topics}">
								<li><a href="afficher.do?c=${c}&amp;f=${f}&amp;t=${t.id}"><c:out value="${t.nom}" /></a>
									<a href="forum_A.do?action=edit&amp;c=${c}&amp;f=${f}&amp;t=${t.id}">Éditer</a>
									<a href="complexForumDelete_A.do?c=${c}&amp;f=${f}&amp;t=${t.id}">Supprimer</a></li>
							</c:forEach>
						</ul>
					</li>
				</c:forEach>
			</ul>
		</c:forEach>
	</c:when>
	<c:otherwise>
		<h2>Utilisateurs</h2>
		<p><a href="editUserAvant_A.do">Nouvel utilisateur</a></p>
		<table border="1">
			<tr><th>Login</th><th>Nom</th><th>Prénom</th><th>Email</th><th>Administrateur</th>
				<th>Inscription</th><th>Dernière connexion</th><th></th></tr>
			<c:forEach var="u" items="${listUser}">
				<tr>
					<td><c:out value="${u.login}" /></td>
					<td><c:out value="${u.nom}" /></td>
					<td><c:out value="${u.prenom}" /></td>
					<td><c:out value="${u.email}" /></td>
					<td>${u.admin ? 'oui' : 'non'}</td>
					<td><fmt:formatDate value="${u.dateInscription}" pattern="dd/MM/yyyy HH:mm" /></td>
					<td><fmt:formatDate value="${u.dateDerniereConnexion}" pattern="dd/MM/yyyy HH:mm" /></td>
					<td><a href="editUserAvant_A.do?userId=${u.id}">Éditer</a>
						<a href="deleteUser_A.do?userId=${u.id}">Supprimer</a>
						<a href="listPost_A.do?userId=${u.id}">Posts</a></td>
				</tr>
			</c:forEach>
		</table>
	</c:otherwise>
</c:choose>
</body>
</html>

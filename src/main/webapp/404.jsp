<html>
<head><title>Page introuvable</title></head>
<body>
<%@ include file="/WEB-INF/menu.jspf" %>
<h1>Page introuvable</h1>
<p>Cette page n'existe pas, ou vous n'avez pas le droit d'y accéder.</p>
</body>
</html>

package ApplicationPackage;

/**
 * Transforme le BBCode des posts et des signatures en HTML.
 */
public class BBCode {

	// Chaque balise BBCode et son équivalent HTML
	private static final String[][] BALISES = {
			{ "\\[b\\](.*?)\\[/b\\]", "<b>$1</b>" },
			{ "\\[i\\](.*?)\\[/i\\]", "<i>$1</i>" },
			{ "\\[u\\](.*?)\\[/u\\]", "<u>$1</u>" },
			{ "\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>" },
			{ "\\[url=([^\\]]*)\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>" },
			{ "\\[img\\](.*?)\\[/img\\]", "<img src=\"$1\" alt=\"\"/>" },
			{ "\\[quote\\](.*?)\\[/quote\\]", "<blockquote>$1</blockquote>" },
			{ "\\[color=([#\\w]+)\\](.*?)\\[/color\\]", "<span style=\"color:$1\">$2</span>" } };

	public static String transformer(String texte) {
		if (texte == null) {
			return "";
		}
		// Le texte saisi n'est pas du HTML : on l'échappe avant d'y placer les balises
		String html = texte.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
		for (String[] balise : BALISES) {
			html = html.replaceAll("(?s)" + balise[0], balise[1]);
		}
		return html.replaceAll("\r?\n", "<br/>");
	}
}

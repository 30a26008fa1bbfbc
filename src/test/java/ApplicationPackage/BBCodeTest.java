/*
 * Checks BBCode.transformer on every tag pair and on the rule that turns each newline into <br/>.
 * It also checks that raw HTML characters are escaped and that null gives an empty string.
 */
package ApplicationPackage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BBCodeTest {

	@Test
	public void transformeLesBalisesEtLesSautsDeLigne() {
		assertEquals("<b>gras</b> <i>i</i> <u>u</u><br/><blockquote>cité</blockquote>",
				BBCode.transformer("[b]gras[/b] [i]i[/i] [u]u[/u]\n[quote]cité[/quote]"));
		assertEquals("<a href=\"http://a.fr\">http://a.fr</a> <a href=\"http://b.fr\">B</a>",
				BBCode.transformer("[url]http://a.fr[/url] [url=http://b.fr]B[/url]"));
		assertEquals("<img src=\"x.png\" alt=\"\"/><span style=\"color:red\">rouge</span>",
				BBCode.transformer("[img]x.png[/img][color=red]rouge[/color]"));
	}

	@Test
	public void echappeLeHtmlEtAccepteNull() {
		// The < and & come out escaped while [b] still becomes real tags, because escaping runs
		// before the tag replacements.
		assertEquals("&lt;script&gt; &amp; <b>x</b>", BBCode.transformer("<script> & [b]x[/b]"));
		assertEquals("", BBCode.transformer(null));
	}
}

package dk.brics.dot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilTest {

	@Test
	public void colorsAreParsedByNameSchemeAndValue() {
		assertEquals("#ff0000", Util.parseColor("red").htmlColorText());
		// scheme colours count from 1
		assertEquals("#7fc97f", Util.parseColor("/accent3/1").htmlColorText());
		assertEquals("#0a141e", Util.parseColor("#0a141e80").htmlColorText());
		// X11 names in any case, as upper-cased HTML attributes pass them
		assertEquals("#ffc0cb", Util.parseColor("PINK").htmlColorText());
		assertEquals("#ffc0cb", Util.parseColor("//PINK").htmlColorText());
	}

	@Test
	public void hsvColorsAndSingleSlashNamesAreParsed() {
		// an HSV triple, and an X11 name after a single slash
		assertEquals("#ff0000", Util.parseColor("1 1 1").htmlColorText());
		assertEquals("#ff0000", Util.parseColor("/red").htmlColorText());
	}
}

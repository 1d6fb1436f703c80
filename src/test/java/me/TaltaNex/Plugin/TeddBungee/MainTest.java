/*
 * Checks that main.arrayToString puts one space between elements and turns an empty array into an
 * empty string.
 */
package me.TaltaNex.Plugin.TeddBungee;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainTest {
	@Test
	public void arrayToStringJoinsWithSingleSpaces() {
		assertEquals("a b", main.arrayToString(new String[] {"a", "b"}));
		assertEquals("", main.arrayToString(new String[0]));
	}
}

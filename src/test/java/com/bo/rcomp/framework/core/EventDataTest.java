/*
 * Checks that a second value under a key replaces the first and that an unset key reads as null.
 */
package com.bo.rcomp.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EventDataTest {

	@Test
	public void argumentsAreStoredReplacedAndUnknownKeysGiveNull() {
		IEventData event = new EventData();
		event.setEventArgument("row", "1");
		event.setEventArgument("row", "2");
		assertEquals("2", event.getEventArgument("row"));
		assertNull(event.getEventArgument("column"));
	}
}

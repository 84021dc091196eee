/*
 * Checks that getInstance returns a session that is its own getSession, that an attribute set
 * through one reference reads back through another, and that a null key gives null.
 */
package com.bo.rcomp.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SessionManagerTest {

	@Test
	public void oneSharedSessionHoldsAttributes() {
		ISessionManager session = SessionManager.getInstance();
		assertSame(session, SessionManager.getInstance().getSession());
		session.setAttribute("report", "sales");
		assertEquals("sales", SessionManager.getInstance().getAttribute("report"));
		assertNull(session.getAttribute(null));
	}
}

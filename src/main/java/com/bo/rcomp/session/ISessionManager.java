/*
 * Holds session attributes by key; getSession returns the session that holds them.
 */
package com.bo.rcomp.session;

/**
 * The shared session store; callers use the session through this interface.
 */
public interface ISessionManager {

	public ISessionManager getSession();

	public Object getAttribute(String key);

	public void setAttribute(String key, Object object);
}

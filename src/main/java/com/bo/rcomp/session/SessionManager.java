/*
 * Keeps one process-wide key/value attribute store, created lazily by getInstance with
 * double-checked locking so that concurrent first calls build a single SessionManager.
 */
package com.bo.rcomp.session;

import java.util.HashMap;
import java.util.Map;

public class SessionManager implements ISessionManager {

	// singleton instance
	private static volatile ISessionManager instance = null;

	private static Object syncObject = new Object();

	private Map cache = null;

	private SessionManager() {
		cache = new HashMap();

	}

	public ISessionManager getSession() {
		return instance;
	}

	public Object getAttribute(String key) {
		Object result = null;
		// A null key returns null without reaching the map.
		if (key != null) {
			result = cache.get(key);
		}
		return result;
	}

	public void setAttribute(String key, Object object) {
		cache.put(key, object);
	}

	public static ISessionManager getInstance() {
		// The volatile field lets this unlocked check see only a fully constructed instance.
		if (instance == null) {
			synchronized (syncObject) {
				if (instance == null) {
					instance = new SessionManager();
				}
			}
		}
		return instance;
	}
}

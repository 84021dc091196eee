/*
 * Stand-in for the outside logging library, which no registry serves: only the members that
 * rcomp calls.
 */
package com.businessobjects.foundation.logging;

public interface ILogger {

	public void error(String message, Throwable throwable);
}

/*
 * Stand-in for the outside logging library, which no registry serves: only the members that
 * rcomp calls. Its loggers hand the message and the exception on to java.util.logging.
 */
package com.businessobjects.foundation.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerManager {

	public static ILogger getLogger(Class clazz) {
		final Logger logger = Logger.getLogger(clazz.getName());
		return new ILogger() {
			public void error(String message, Throwable throwable) {
				logger.log(Level.SEVERE, message, throwable);
			}
		};
	}
}

/*
 * Stores event arguments and reads them back by string key.
 */
package com.bo.rcomp.framework.core;

/**
 * Holds the arguments of an event by key.
 */
public interface IEventData {

	public Object getEventArgument(String key);

	public void setEventArgument(String key, Object data);

}

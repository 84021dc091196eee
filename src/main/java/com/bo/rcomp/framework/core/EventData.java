/*
 * Stores event arguments in a hash map keyed by string, created empty at construction; an unknown
 * key reads back as null.
 */
package com.bo.rcomp.framework.core;

import java.util.HashMap;
import java.util.Map;

public class EventData implements IEventData {
	
	
	private Map eventArguments = null;
	
	public EventData() {
		eventArguments = new HashMap();
	}
	
	
	public Object getEventArgument(String key) {
		return eventArguments.get(key);
	}
	public void setEventArgument(String key, Object data ) {
		 eventArguments.put(key, data);
	}

}

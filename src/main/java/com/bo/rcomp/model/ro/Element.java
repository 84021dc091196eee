package com.bo.rcomp.model.ro;

import com.businessobjects.foundation.logging.ILogger;
import com.businessobjects.foundation.logging.LoggerManager;
import org.apache.xalan.xsltc.runtime.Hashtable;

import java.io.Serializable;
import java.util.Vector;

/**
 * Represents the base Element in an RPT Document, Elements are Objects,Fields,Sections etc...
 */
public class Element implements Serializable {
	private static ILogger LOG = LoggerManager.getLogger(Element.class);
	
	private static final long serialVersionUID = 5427429498573843584L;

	protected String name = null;

	protected int id;

	protected int type;

	protected String value = null;

	protected Vector childs = null;

	protected Element parent = null;

	protected short compareStatus;

	protected Element root;
	

	/** As children can be filtered out of the UI, this maps UI index to real index */
	protected transient Vector visibleChildIndexes;

	public Element() {
		super();
		this.childs = new Vector();
		this.type = 4;
		this.id = -1;
		this.parent = null;
		this.compareStatus = 4;
		// status is static, so building any element resets the shared status for every element and
		// document.
		status = "Identical";

	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Element getParent() {
		return this.parent;
	}

	public void setParent(Element element) {
		this.parent = element;
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public static Hashtable	id_names = new Hashtable();
	
	public static java.util.Hashtable DRILLSECTIONNAMES = new java.util.Hashtable();
	
	public String docId = null;

	/**
	 * Spaces are stripped from both values first, so "Net Sales" equals "NetSales" when type and
	 * id match. A null value matches only another null value.
	 */
	public boolean equals(Object object) {

		if (object instanceof Element) {
			Element tempElement = (Element) object;
			String val1 = this.getValue();
			String val2 = tempElement.getValue();

			if (val1 != null) {
				val1 = val1.replaceAll(" ", "");
			}

			if (val2 != null) {
				val2 = val2.replaceAll(" ", "");
			}

			if ( tempElement.getType() != this.getType()
			|| tempElement.getId() != this.getId() ) {
				return false;
			}
			else {
				if (this.getType() == 3) {
					// cells are compared solely on type and id
					System.out.println("Element.equals()-- returning true-- SPECTYPE is CELL -collision!! ");
					return true;
				}
				else {

					if (this.getValue() == null && tempElement.getValue() != null
							|| this.getValue() != null && tempElement.getValue() == null)
						return false;
					if (val1 != null && val2 != null && !val1.equals(val2) )
						return false;
					else
						return true;
				}
			}
		}
		else {
			return false;
		}
	}

	
	
	
	/**
	 * A new element with type 4 and id -1 hashes to 31 * 4 - 1 = 123.
	 */
	public int hashCode()  {
		// equals always requires the same type and id
		return 31 * getType() + getId();
	}

	/**
	 * Unlike equals, this ignores id and compares values exactly, spaces included.
	 */
	public boolean equalsAtIndex(Object object) {
		if (object instanceof Element) {
			Element tempElement = (Element) object;
			if (tempElement.getType() != this.getType())
				return false;
			else {
				if (this.getType() == 3) {
					// cells are compared solely on type
					System.out.println("Element.equals()-- returning true-- SPECTYPE is CELL -collision!! ");
					return true;
				}
				else {
					if (this.getValue() == null && tempElement.getValue() != null
							|| this.getValue() != null && tempElement.getValue() == null)
						return false;
					else if (this.getValue() != null && tempElement.getValue() != null
							&& !this.getValue().equals(tempElement.getValue()))
						return false;
					else
						return true;
				}
			}
		}
		else {
			System.out.println("Element.equals()-- RETURNING FALSE-- DEFAULT NOT EQUAL");
			return false;
		}
	}

	public short getComparisonStatus() {
		return this.compareStatus;
	}

	public static String status = ""; 
	public static  Hashtable		comparisonStatusAllDocs = new Hashtable();

	/**
	 * Used to set the comparison status on an Element that is still identical,
	 * passing the new status on to its ancestors.
	 * A modified status also marks the document as modified.
	 */  
	public void setComparisonStatus(short newStatus) {

		if (this.compareStatus == 4) {
			this.compareStatus = newStatus;
			if( getParent() != null)
				getParent().setComparisonStatus(newStatus);
		}
		try{
			System.out.println("Element.setComparisonStatus()- -DOC ID IS " + this.getDocId());
		}catch(Exception e){
			e.printStackTrace();
		}
		// This checks the element's current status, not newStatus, so a call on an element already
		// at 1, 2 or 3 marks its document again.
		if (compareStatus == 1
				|| compareStatus == 3 || compareStatus == 2) {
			
			status = "Modified";
			try {
				comparisonStatusAllDocs.put(this.getDocId(), "3");
			} catch (Exception e) {
				LOG.error("An Exception occured", e);
			}
		}
		

		return;
	}
	

	/**
	 * Adds the passed child to the list of children for this object, and sets
	 * the child's parent object to this object.
	 * 
	 * @param element object to add as a child
	 */
	public void addChild(Element element) {
		System.out.println("Element.addChild()--adding " + element + " to " + this);
		childs.add(element);
		element.setParent(this);
	}

	/** Gets the total number of children, or if they are filtered in the UI, how many are currently visible. */
	public int getChildCount(boolean ignoreVisibility) {
		// Here the root always answers true to isShowAll. visibleChildIndexes is read only when a
		// subclass makes isShowAll false and updateVisibleIndexes has been run.
		if (isShowAll() || ignoreVisibility) {
			return childs.size();
		}
		return visibleChildIndexes.size();
	}

	/** Gets the (possibly visible) child at the given index. */
	public Element getChild(int i, boolean ignoreVisibility) {
		if (isShowAll() || ignoreVisibility) {
			return (Element) childs.get(i);
		}
		// This maps a visible index to a real one. With visible indexes [0, 2], index 1 returns
		// childs[2].
		Integer realIndex = (Integer) visibleChildIndexes.get(i);
		return (Element)childs.get(realIndex);
	}

	public boolean isShowAll() {
		// The root element answers for itself; all other elements delegate to the root node.
		if (getRoot() == this) {
			return true;
		}
		else {
			return this.getRoot().isShowAll();
		}
	}

	public boolean isShowMerge(short mergeStatus) {
		if (getRoot() == this) {
			return true;
		}
		else {
			return this.getRoot().isShowMerge(mergeStatus);
		}
	}

	public String toString() {
		return getName();
	}

	/** Copies all the attributes of the source element, but leaves its children alone. */
	public void copyAttributes(Element source, boolean ignored1) {
		
		this.name = source.getName();
		this.type = source.getType();
		this.id = source.getId();
		this.value = source.getValue();
		this.compareStatus = source.getComparisonStatus();
		if(source instanceof Section){
			try {
				((Section)this).setDocId(source.getDocId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(source instanceof Block){
			try {
				((Block)this).setDocId(source.getDocId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(source instanceof Cell){
			try {
				((Cell)this).setDocId(source.getDocId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Like findEquivalentChild(Element child), but first checks the child
	 * of this Element at the given index before searching all children.
	 * @param child the Element to find a match for
	 * @param indexOfElement the index of the child to check first
	 * @return the equivalent Element, or null if none is found
	 * @see Element findEquivalentChild(Element child)
	 */
	public Element findEquivalentChild(Element child, int indexOfElement) {
		Element currentChild = null;
		try {
			// An out-of-range index throws here and is caught, so the full scan below still runs.
			currentChild = this.getChild(indexOfElement, true);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		if (currentChild != null && currentChild.equals(child)) {
			return currentChild;
		}
		Element result = findEquivalentChild(child);
		if (result != null) {
			return result;
		}
		else {
			System.out.println("Element.findEquivalentChild()-- DID NOT FIND EQUIVALENT CHILD-- > RETURNING NULL ");
			return null;
		}
	}

	/**
	 * Returns an 'equivalent' Element contained in this Element's children list.
	 * An 'equivalent' object is one which has the same type, id and value, but does not have to have
	 * the same parent.
	 * 
	 * @param source the Element to look for among the children
	 * 
	 * @return the first equivalent child, or null if there is none
	 */
	public Element findEquivalentChild(Element source) {
		Element result = null;
		// This returns the first child that matches under equals, so spaces in values are ignored.
		for (int i = 0; i < getChildCount(true); i++) {
			Element tempElement = this.getChild(i, true);
			if (tempElement.equals(source) == true) {
				result = tempElement;
				break;
			}
		}
		return result;
	}

	/**
	 * Get the root element
	 * @return the root element
	 */
	public Element getRoot() {
		// The root is cached on the first call and is not found again if the parent chain changes
		// later.
		if (this.root == null) {
			Element current = this;
			while (current.getParent() != null) {
				current = current.getParent();
			}
			this.root = current;
		}
		return this.root;
	}

	/** 
	 * Update all visible indexes in this node.
	 */
	public void updateVisibleIndexes() {

		if (isShowAll()) {
			visibleChildIndexes = null;
			return;
		}

		visibleChildIndexes = new Vector();
		for (int i = 0; i < childs.size(); i++) {
			Element child = this.getChild(i, true);
			// Only visible children are updated recursively. Hidden children keep their previous
			// index lists.
			if (isShowMerge(child.getComparisonStatus())) {
				visibleChildIndexes.add(new Integer(i));
				child.updateVisibleIndexes();
			}
		}
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}
	


}

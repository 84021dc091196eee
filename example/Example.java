/*
 * Builds an old and a new report section, looks for the new section's child that matches the old
 * title, then gives the new title a comparison status and prints what its parent and the static
 * per-document record show. It ends by copying the section's attributes, storing a user in the
 * shared session and passing the new section as an event argument.
 */
import com.bo.rcomp.framework.core.EventData;
import com.bo.rcomp.framework.core.IEventData;
import com.bo.rcomp.model.ro.Cell;
import com.bo.rcomp.model.ro.Element;
import com.bo.rcomp.model.ro.Section;
import com.bo.rcomp.session.ISessionManager;
import com.bo.rcomp.session.SessionManager;

/**
 * Compares two small report documents with rcomp, then uses the session and an event.
 */
public class Example {

	/**
	 * Every section made here has id 1 and value Sales, so the old and new sections differ only in
	 * document id.
	 */
	static Section section(String docId) {
		Section section = new Section();
		section.setName("Sales section");
		section.setId(1);
		section.setValue("Sales");
		section.setDocId(docId);
		return section;
	}

	public static void main(String[] args) {
		// the new document holds a cell and a title, the old one only its title, written without the space
		Section oldDoc = section("doc-old");
		Section newDoc = section("doc-new");
		Cell cell = new Cell();
		cell.setName("cell");
		cell.setType(3);
		cell.setId(7);
		cell.setDocId("doc-new");
		Element title = new Element();
		title.setName("title");
		title.setValue("Net Sales");
		title.setDocId("doc-new");
		newDoc.addChild(cell);
		newDoc.addChild(title);
		Element oldTitle = new Element();
		oldTitle.setName("old title");
		oldTitle.setValue("NetSales");
		oldDoc.addChild(oldTitle);

		System.out.println("equivalent child: " + newDoc.findEquivalentChild(oldTitle));
		// Index 0 holds the cell, not the title; ElementTest expects a hint that misses to fall
		// back to searching all children.
		System.out.println("with wrong index hint: " + newDoc.findEquivalentChild(oldTitle, 0));

		// The title's document id is doc-new, so the status is also recorded under that key, which
		// is printed below.
		title.setComparisonStatus((short) 3);
		System.out.println("parent status: " + newDoc.getComparisonStatus());
		System.out.println("Element.status: " + Element.status);
		System.out.println("doc-new marked: " + Element.comparisonStatusAllDocs.get("doc-new"));

		Section copy = new Section();
		// With false as the second argument, ElementTest expects the attributes and document id to
		// be copied but no children, so the count printed is 0.
		copy.copyAttributes(newDoc, false);
		System.out.println("copied section: " + copy + ", value " + copy.getValue() + ", doc "
				+ copy.getDocId() + ", children " + copy.getChildCount(true));

		ISessionManager session = SessionManager.getInstance();
		session.setAttribute("user", "analyst");
		System.out.println("session user: " + session.getSession().getAttribute("user"));

		IEventData event = new EventData();
		event.setEventArgument("document", newDoc);
		System.out.println("event document: " + event.getEventArgument("document"));
	}
}

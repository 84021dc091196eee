/*
 * Tests Element's tree links, matching across documents, equality, recording of comparison status,
 * attribute copying and filtering of visible children. Each test builds its own trees with the
 * helper. Element.status and Element.comparisonStatusAllDocs are static and shared, so tests use
 * their own document ids or reset the status first. The logging test hooks java.util.logging,
 * where the stub LoggerManager sends errors.
 */
package com.bo.rcomp.model.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class ElementTest {

	/**
	 * Name and value get the same string, so toString and getName can be checked against it.
	 */
	private static Element element(Element element, int type, int id, String value) {
		element.setType(type);
		element.setId(id);
		element.setValue(value);
		element.setName(value);
		return element;
	}

	private static Element element(int type, int id, String value) {
		return element(new Element(), type, id, value);
	}

	/** A caller's root that shows only the children that are no longer identical. */
	static class ChangesOnlyRoot extends Element {
		/**
		 * Plain children are expected to answer with their root's setting, so this turns off
		 * showing all children for the whole tree.
		 */
		public boolean isShowAll() {
			return false;
		}

		/**
		 * Children with merge status 4 drop out of the visible indexes; all others stay.
		 */
		public boolean isShowMerge(short mergeStatus) {
			return mergeStatus != 4;
		}
	}

	@Test
	public void buildsATree() {
		Element root = element(4, 1, "report");
		Element section = element(4, 2, "section");
		Element field = element(4, 3, "field");
		root.addChild(section);
		section.addChild(field);
		assertSame(root, section.getParent());
		// The count covers direct children only, so the grandchild does not add to it.
		assertEquals(1, root.getChildCount(true));
		assertSame(field, section.getChild(0, true));
		assertSame(root, field.getRoot());
		assertEquals("field", field.toString());
	}

	@Test
	public void matchesElementsBetweenDocuments() {
		Element parent = element(4, 0, "parent");
		Element other = element(4, 2, "Total");
		Element child = element(4, 1, "Net Sales");
		parent.addChild(other);
		parent.addChild(child);
		Element fromOtherDoc = element(4, 1, "NetSales");
		// equals ignores the space in Net Sales, and hashCode agrees for the two spellings.
		assertTrue(child.equals(fromOtherDoc));
		assertEquals(child.hashCode(), fromOtherDoc.hashCode());
		// equalsAtIndex ignores the id (9 against 1), but the lines in equalityRules show it needs
		// the same type and the exact value.
		assertTrue(element(4, 9, "Net Sales").equalsAtIndex(child));
		assertSame(child, parent.findEquivalentChild(fromOtherDoc));
		// Hint 0 points at Total, which does not match, yet child is still found.
		assertSame(child, parent.findEquivalentChild(fromOtherDoc, 0));
	}

	@Test
	public void equalityRules() {
		// For type 4, both id and value must agree, and null matches only null.
		assertFalse(element(4, 1, null).equals(element(4, 1, "A")));
		assertFalse(element(4, 1, "A").equals(element(4, 1, null)));
		assertTrue(element(4, 1, null).equals(element(4, 1, null)));
		assertFalse(element(4, 1, "A").equals(element(4, 2, "A")));
		assertFalse(element(4, 1, "A").equals(element(4, 1, "B")));
		// For type 3 the value is ignored, but the id must still match.
		assertTrue(element(3, 1, "A").equals(element(3, 1, "B")));
		assertFalse(element(3, 1, "A").equals(element(3, 2, "A")));
		assertFalse(element(4, 1, "A B").equalsAtIndex(element(4, 1, "AB")));
		assertFalse(element(4, 1, "A").equalsAtIndex(element(3, 1, "A")));
	}

	@Test
	public void indexHintOfFindEquivalentChild() {
		Element parent = element(4, 0, "parent");
		Element first = element(4, 1, "A");
		Element second = element(4, 1, "A");
		parent.addChild(first);
		parent.addChild(second);
		Element wanted = element(4, 1, "A");
		// With two equal children, hint 1 gives the second, no hint gives the first, and a hint
		// past the end falls back to the first match.
		assertSame(second, parent.findEquivalentChild(wanted, 1));
		assertSame(first, parent.findEquivalentChild(wanted));
		assertSame(first, parent.findEquivalentChild(element(4, 1, "A"), 5));
		assertNull(parent.findEquivalentChild(element(4, 1, "Z"), 0));
	}

	@Test
	public void recordsAComparisonResult() {
		Element root = element(4, 1, "root");
		Element changed = element(4, 2, "changed");
		root.setDocId("doc-record");
		changed.setDocId("doc-record");
		root.addChild(changed);
		changed.setComparisonStatus((short) 3);
		assertEquals(3, changed.getComparisonStatus());
		assertEquals(3, root.getComparisonStatus());
		// The static text becomes Modified, and the map holds the string 3 under doc-record.
		assertEquals("Modified", Element.status);
		assertEquals("3", Element.comparisonStatusAllDocs.get("doc-record"));
		// Constructing any Element resets the static status to Identical.
		new Element();
		assertEquals("Identical", Element.status);
	}

	@Test
	public void statusPassesOnlyToStillIdenticalAncestors() {
		Element root = element(4, 1, "root");
		Element middle = element(4, 2, "middle");
		Element leaf = element(4, 3, "leaf");
		root.addChild(middle);
		middle.addChild(leaf);
		middle.setDocId("doc-pass");
		leaf.setDocId("doc-pass");
		// Middle takes status 2 first and passes it to root; the leaf's status 1, set later, is
		// expected to leave both at 2.
		middle.setComparisonStatus((short) 2);
		leaf.setComparisonStatus((short) 1);
		assertEquals(1, leaf.getComparisonStatus());
		assertEquals(2, middle.getComparisonStatus());
		assertEquals(2, root.getComparisonStatus());

		Element same = element(4, 4, "same");
		same.setDocId("doc-same");
		// Reset by hand because the static status carries over from earlier calls.
		Element.status = "Identical";
		// Status 4 neither changes the static text nor adds the document to the map.
		same.setComparisonStatus((short) 4);
		assertEquals("Identical", Element.status);
		assertFalse(Element.comparisonStatusAllDocs.containsKey("doc-same"));
	}

	@Test
	public void failureToMarkADocumentIsLoggedNotThrown() {
		final List records = new ArrayList();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				records.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The stub LoggerManager logs to the java.util.logging logger named after Element, so a
		// handler there sees the error.
		Logger logger = Logger.getLogger(Element.class.getName());
		logger.addHandler(handler);
		try {
			// No document id is set, so marking the document fails; the test expects one logged
			// NullPointerException and nothing thrown.
			element(4, 1, "no document").setComparisonStatus((short) 1);
		} finally {
			// Removed in finally so later tests do not feed this handler.
			logger.removeHandler(handler);
		}
		assertEquals(1, records.size());
		assertTrue(((LogRecord) records.get(0)).getThrown() instanceof NullPointerException);
	}

	@Test
	public void copiesAttributesAndDocumentIdButNotChildren() {
		Element[] sources = { new Section(), new Block(), new Cell() };
		Element[] targets = { new Section(), new Block(), new Cell() };
		for (int i = 0; i < sources.length; i++) {
			Element source = element(sources[i], 3, 5, "Region");
			source.setDocId("doc-copy");
			source.addChild(element(4, 6, "child"));
			source.setComparisonStatus((short) 2);
			targets[i].copyAttributes(source, false);
			assertEquals("Region", targets[i].getName());
			assertEquals(3, targets[i].getType());
			assertEquals(5, targets[i].getId());
			assertEquals("Region", targets[i].getValue());
			assertEquals(2, targets[i].getComparisonStatus());
			assertEquals("doc-copy", targets[i].getDocId());
			// The source's child is not copied.
			assertEquals(0, targets[i].getChildCount(true));
		}
		Element plain = new Element();
		plain.copyAttributes(sources[0], false);
		assertEquals("Region", plain.getName());
		// A plain Element target gets the name but not the document id, which the three subclasses
		// do copy.
		assertNull(plain.getDocId());
	}

	@Test
	public void showsOnlySomeChildren() {
		Element root = new ChangesOnlyRoot();
		element(root, 4, 0, "root");
		Element kept = element(4, 1, "kept");
		Element same = element(4, 2, "same");
		Element changed = element(4, 3, "changed");
		root.addChild(kept);
		root.addChild(same);
		root.addChild(changed);
		kept.setDocId("doc-show");
		changed.setDocId("doc-show");
		kept.addChild(element(4, 4, "hidden"));
		kept.setComparisonStatus((short) 1);
		changed.setComparisonStatus((short) 2);
		root.updateVisibleIndexes();
		assertFalse(kept.isShowAll());
		assertFalse(kept.isShowMerge((short) 4));
		// The child never given a status is expected to be hidden like a status 4 child, leaving
		// two visible.
		assertEquals(2, root.getChildCount(false));
		assertSame(kept, root.getChild(0, false));
		assertSame(changed, root.getChild(1, false));
		// Kept's unmarked child is also hidden, though updateVisibleIndexes ran only on root.
		assertEquals(0, kept.getChildCount(false));

		Element blankRoot = new ChangesOnlyRoot();
		Element blankChild = new Element();
		blankRoot.addChild(blankChild);
		blankChild.addChild(new Element());
		// A child with no fields set still answers with its root's overrides.
		assertFalse(blankChild.isShowAll());
		assertFalse(blankChild.isShowMerge((short) 4));
	}

	@Test
	public void plainRootShowsAllChildren() {
		Element root = element(4, 0, "root");
		Element child = element(4, 1, "child");
		root.addChild(element(4, 2, "first"));
		root.addChild(child);
		root.updateVisibleIndexes();
		assertTrue(child.isShowAll());
		assertTrue(child.isShowMerge((short) 4));
		// A plain root hides nothing, so visible positions equal full positions.
		assertEquals(2, root.getChildCount(false));
		assertSame(child, root.getChild(1, false));
	}
}

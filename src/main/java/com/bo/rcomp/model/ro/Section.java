package com.bo.rcomp.model.ro;

/**
 * A Section of an RPT Document; its document id is held by Element.
 */
public class Section extends Element {

}

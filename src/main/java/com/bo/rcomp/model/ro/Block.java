package com.bo.rcomp.model.ro;

/**
 * A Block of an RPT Document; its document id is held by Element.
 */
public class Block extends Element {

}

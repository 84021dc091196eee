package com.bo.rcomp.model.ro;

/**
 * A Cell of an RPT Document; its document id is held by Element.
 */
public class Cell extends Element {

}

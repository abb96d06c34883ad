package com.zaldeto.arccustomerapp.model.profile;

/**
 * The child forms a presenter callback can hand over; the analysis screen receives none.
 */
public class ChildFormDO {
}

package com.zaldeto.arccustomerapp.model.profile;

/**
 * The add-child form a presenter callback can hand over; the analysis screen receives none.
 */
public class AddChildFormDO {
}

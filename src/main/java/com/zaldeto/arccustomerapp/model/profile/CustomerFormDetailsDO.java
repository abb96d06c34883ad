package com.zaldeto.arccustomerapp.model.profile;

/**
 * The customer form a presenter callback can hand over; the analysis screen receives none.
 */
public class CustomerFormDetailsDO {
}

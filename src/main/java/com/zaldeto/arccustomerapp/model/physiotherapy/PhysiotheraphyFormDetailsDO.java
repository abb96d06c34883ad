package com.zaldeto.arccustomerapp.model.physiotherapy;

/**
 * The physiotherapy form a presenter callback can hand over; the analysis screen receives none.
 */
public class PhysiotheraphyFormDetailsDO {
}

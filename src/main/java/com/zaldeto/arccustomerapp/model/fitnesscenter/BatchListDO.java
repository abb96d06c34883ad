/*
 * Wraps the batch list; the getter returns the stored list itself, or null when absent.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import java.util.ArrayList;

/**
 * The gym's batches.
 */
public class BatchListDO {
    private ArrayList<BatchList> batchList;

    public ArrayList<BatchList> getBatchList() {
        return batchList;
    }
}

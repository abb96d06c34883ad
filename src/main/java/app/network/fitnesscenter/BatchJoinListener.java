package app.network.fitnesscenter;

/**
 * Joins the member to a batch chosen from the gym's batch list.
 */
public interface BatchJoinListener {

    void joinBatch(String batchId);
}

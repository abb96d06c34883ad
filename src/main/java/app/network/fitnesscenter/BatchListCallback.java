package app.network.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;

import app.network.ApiCallback;

/**
 * Posts the gym's batch list, or an ErrorResponse tagged like its presenter.
 */
public class BatchListCallback extends ApiCallback<BatchListDO> {

    public BatchListCallback(FitnessCenterPresenter presenter) {
        super(presenter.className);
    }
}

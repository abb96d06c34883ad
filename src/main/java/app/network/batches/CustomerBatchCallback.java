package app.network.batches;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.network.ApiCallback;

/**
 * Posts the answer to a batch join, or an untagged ErrorResponse when it is refused or fails.
 */
public class CustomerBatchCallback extends ApiCallback<BaseResponseDO> {

    public CustomerBatchCallback(CustomerBatchPresenter presenter) {
        super("");
    }
}

package app.network.home;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.network.ApiCallback;

/**
 * Posts the answer to the service question, or an ErrorResponse tagged like its presenter.
 */
public class ServiceAlertCallback extends ApiCallback<BaseResponseDO> {

    public ServiceAlertCallback(ServiceAlertPresenter presenter) {
        super(presenter.className);
    }
}

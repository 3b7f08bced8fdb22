package rt.myschool.service;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one HttpResult and hands it to the subclass by its code: success gives the data and the
 * message, an expired or missing token gives _onLoginOut, any other code gives _onErrorLocal with the
 * server's message, and a transport or parse failure gives _onError.
 */
public abstract class HttpResultObserver<T> implements Observer<HttpResult<T>> {

    /** Codes of HttpResult.code; the replacement server answers with the same ones. */
    static final int CODE_SUCCESS = 200;
    static final int CODE_LOGIN_OUT = 401;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result.getCode() == CODE_SUCCESS) {
            onSuccess(result.getData(), result.getMsg());
        } else if (result.getCode() == CODE_LOGIN_OUT) {
            _onLoginOut(new Exception(result.getMsg()), result.getMsg(), result.getCode());
        } else {
            _onErrorLocal(new Exception(result.getMsg()), result.getMsg(), result.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        _onError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data, String message);

    public abstract void _onError(Throwable e);

    public abstract void _onErrorLocal(Throwable e, String message, int code);

    public abstract void _onLoginOut(Throwable e, String message, int code);
}

package rt.myschool.utils.rxjavautil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer for ObservableUtils' streams that needs only onNext and onError; subscription and
 * completion are ignored.
 */
public abstract class ObserverUtil<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Creates an Observable from the given subscribe logic, applies the main_io transformer from
 * TransformUtils, and subscribes the observer, all in one call.
 */
package rt.myschool.utils.rxjavautil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import rt.myschool.service.TransformUtils;

public class ObservableUtils {

    public static <T> void create_OnSubscribe_io_main(ObservableOnSubscribe<T> tOnSubscribe, Observer<T> tObserver){
        Observable.create(tOnSubscribe)
                .compose(TransformUtils. <T>main_io())
                .subscribe(tObserver);
    }


}

package com.belratro.net;

import com.belratro.net.model.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 工具：线程切换并拆开接口返回的 BaseModel
 */
public class RxHelper {

    /**
     * The request runs on the io scheduler and the result arrives on the main thread. Code 200
     * passes data on; any other code fails with a ServerException carrying the server msg, which
     * RxSubscribe.onError shows.
     */
    public static <T> ObservableTransformer<BaseModel<T>, T> applySchedulers() {
        return new ObservableTransformer<BaseModel<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseModel<T>> upstream) {
                return upstream.flatMap(new Function<BaseModel<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseModel<T> model) {
                        if (!model.ifSuccess()) {
                            return Observable.error(new ServerException(model.getMsg()));
                        }
                        // RxJava cannot carry null, so a success without data counts as a bad
                        // response structure.
                        if (model.getData() == null) {
                            return Observable.error(new ServerException(JsonResponseBodyConverter.JSON_ERROR_STR));
                        }
                        return Observable.just(model.getData());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A response whose code is not 200. The message is the server msg.
     */
    public static class ServerException extends RuntimeException {

        public ServerException(String msg) {
            super(msg);
        }
    }
}

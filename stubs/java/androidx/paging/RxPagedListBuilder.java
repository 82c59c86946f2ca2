// Stand-in for androidx.paging:paging-rxjava2's RxPagedListBuilder (not served): builds a PagedList over the
// factory's data source on an io thread (its initial load runs there), delivers its pages on the main thread,
// and builds a new list from a new data source whenever the current one is invalidated.
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> factory;
    private final PagedList.Config config;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> factory, int pageSize) {
        this.factory = factory;
        this.config = new PagedList.Config.Builder().setPageSize(pageSize).build();
    }

    public Observable<PagedList<Value>> buildObservable() {
        final Handler main = new Handler(Looper.getMainLooper());
        final Executor io = command -> Schedulers.io().scheduleDirect(command);
        return Observable.<PagedList<Value>>create(emitter -> {
            DataSource.InvalidatedCallback[] onInvalid = new DataSource.InvalidatedCallback[1];
            Runnable build = new Runnable() {
                @Override
                public void run() {
                    DataSource<Key, Value> source = factory.create();
                    source.addInvalidatedCallback(onInvalid[0]);
                    emitter.onNext(new PagedList.Builder<>(source, config)
                            .setNotifyExecutor(main::post).setFetchExecutor(io).build());
                }
            };
            onInvalid[0] = () -> { if (!emitter.isDisposed()) io.execute(build); };
            build.run();
        }).subscribeOn(Schedulers.io());
    }
}

/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.provider.widget;

import com.socio.frame.provider.helper.Logger;
import com.socio.frame.view.base.BaseView;

import io.reactivex.observers.DisposableCompletableObserver;

public class WorkerDisposableCompletableObserver extends DisposableCompletableObserver {
    private static final String TAG = "WorkerObserver";

    public WorkerDisposableCompletableObserver(BaseView baseView, boolean flag) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(TAG, "onError: ", e);
    }
}

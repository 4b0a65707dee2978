/*
 * Launches activities for a result and delivers each result either to an RxJava subject or to a
 * callback, matched by a random request code. Both maps are static, so every instance shares the
 * pending requests. startForResult records an entry and onActivityResult removes it, so each entry
 * fires at most once.
 */
package com.allavex.util.forresult;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SimpleOnResultFragment extends Fragment {

    private static Map<Integer, PublishSubject<ActivityResultInfo>> mSubjects = new HashMap<>();
    private static Map<Integer, SimpleForResult.Callback> mCallbacks = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the fragment across configuration changes keeps it alive to receive the
        // result.
        setRetainInstance(true);
    }

    public Observable<ActivityResultInfo> startForResult(Intent intent) {
        int requestCode = generateRequestCode();
        PublishSubject<ActivityResultInfo> subject = PublishSubject.create();
        mSubjects.put(requestCode, subject);
        startActivityForResult(intent, requestCode);
        // A PublishSubject passes the single result and its completion only to observers already
        // subscribed when the result arrives.
        return subject;
    }

    public void startForResult(Intent intent, SimpleForResult.Callback callback) {
        int requestCode = generateRequestCode();
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        PublishSubject<ActivityResultInfo> subject = mSubjects.remove(requestCode);
        if (null != subject) {
            subject.onNext(new ActivityResultInfo(requestCode, resultCode, intent));
            subject.onComplete();
        }

        SimpleForResult.Callback callback = mCallbacks.remove(requestCode);
        if (null != callback) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Codes lie in 0..65535, the lower 16 bits the support library lets fragments use, and the
     * loop skips any code still pending in either map.
     */
    private int generateRequestCode() {
        Random random = new Random();
        int rq;
        do {
            rq = random.nextInt(65536);
        } while (mSubjects.containsKey(rq) || mCallbacks.containsKey(rq));

        return rq;
    }


}

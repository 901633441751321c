/*
 * Requests an order result over the network and publishes the outcome through one lazily created
 * LiveData. Success passes the server's entity through unchanged. Failure is turned into a new
 * entity carrying code -5, so observers read a single stream for both outcomes.
 */
package com.sellalix.zhaobiao.user.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;

public class PayViewModel extends ViewModel {
    private MutableLiveData<SimpleResponseEntity> response;


    /**
     * Each call starts a new request. Results arrive later through the callback, never as a return
     * value.
     */
    public void getPayResult() {

        JavaHttpRequest.getOrderById(new SimpleCallback() {
            @Override
            public void onFailed(int code, String result) {
                SimpleResponseEntity simpleResponseEntity = new SimpleResponseEntity();
                // The failure's own code and text are dropped. Observers can tell a failure only
                // by this -5 code.
                simpleResponseEntity.setCode(-5);
                getResponse().setValue(simpleResponseEntity);
            }

            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                getResponse().setValue(simpleEntity);
            }
        });

    }


    /**
     * Created on the first call and reused afterward, so observers and both callback branches
     * share one instance.
     */
    public MutableLiveData<SimpleResponseEntity> getResponse() {
        if (response == null) {
            response = new MutableLiveData<>();
        }
        return response;
    }
}

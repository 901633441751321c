/*
 * Holds LiveData for the monitored-company list, the monitor dynamics list and a count, and fills
 * them from JavaHttpRequest callbacks. Each holder is created on first use by its getter, so code
 * must go through the getters rather than the fields. Loaders post null on failure, so observers
 * such as the one in OpponentListFragment still fire and can show their empty state.
 * loadCompanyMonitor also writes the count to num; getStringName and getTotalCount only create
 * their holders.
 */
package com.sellalix.zhaobiao.expand.fragment.opponent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sellalix.zhaobiao.bean.OpponentActivityEntity1;
import com.sellalix.zhaobiao.bean.OpponentEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;

import java.util.List;

public class OpponentViewModel  extends ViewModel {
    private MutableLiveData<List<OpponentActivityEntity1>> opponentActivityList;
    private MutableLiveData<List<OpponentEntity>> opponentList;
    /**
     * num and totlcount are separate holders; loadCompanyMonitor writes num, and getTotalCount
     * returns totlcount.
     */
    private MutableLiveData<Integer> num,totlcount;
    private MutableLiveData<String> stringName;



    /**
     * Posts one page of dynamics; pageNum is passed through as a string.
     */
    public void loadMonitorDynamic( String pageNum) {

        JavaHttpRequest.getCompanyMonitorDynamic(pageNum, new HttpCallback<OpponentActivityEntity1>() {

            @Override
            public void onSuccess(BaseResponse<OpponentActivityEntity1> response) {
                BasePagerEntity<OpponentActivityEntity1> pagerEntity = response.getPagerEntity();

                    // setValue delivers synchronously and must run on the main thread.
                    getOpponentActivityList().setValue(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getOpponentActivityList().setValue(null);
            }
        });
    }


    /**
     * Result goes to getOpponentList rather than being returned, so callers observe the LiveData
     * to receive it.
     */
    public void loadCompanyMonitor(String companyName, String pageNum) {

        JavaHttpRequest.getCompanyMonitor(companyName, pageNum, new HttpCallback<OpponentEntity>() {
            @Override
            public void onSuccess(BaseResponse<OpponentEntity> response) {
                BasePagerEntity<OpponentEntity> pagerEntity = response.getPagerEntity();
                getOpponentList().setValue(pagerEntity.getPagerList());
                // The count is the pager's total when the response carries data, and 0 otherwise.
                if (response.getData()!=null){              getNum().setValue(pagerEntity. getTotalCount());
                }else {
                    getNum().setValue(0);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Null plus a count of 0 lets observers treat a failed request like an empty
                // result.
                getOpponentList().setValue(null);
                getNum().setValue(0);
            }
        });
    }



    /**
     * Same lazy pattern as the other getters: the first call creates the holder, and later calls
     * return that same instance.
     */
    public MutableLiveData<List<OpponentActivityEntity1>> getOpponentActivityList() {
        if (opponentActivityList == null) {
            opponentActivityList = new MutableLiveData<>();
        }
        return opponentActivityList;
    }
    public MutableLiveData<Integer> getNum() {
        if (num == null) {
            num = new MutableLiveData<>();
        }
        return num;
    }
    public MutableLiveData<List<OpponentEntity>> getOpponentList() {
        if (opponentList == null) {
            opponentList = new MutableLiveData<>();
        }
        return opponentList;
    }
    public MutableLiveData<String> getStringName() {
        if (stringName == null) {
            stringName = new MutableLiveData<>();
        }
        return stringName;
    }
    public MutableLiveData<Integer> getTotalCount() {
        if (totlcount == null) {
            totlcount = new MutableLiveData<>();
        }
        return totlcount;
    }
}

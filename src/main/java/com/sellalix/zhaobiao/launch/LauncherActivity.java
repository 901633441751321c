package com.sellalix.zhaobiao.launch;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.AccountModel;

/**
 * The app's entry: the guide on the first run (GuideFragment marks it seen), the home screen after
 * that. Either way this screen finishes at once; HomeActivity looks up the server address itself.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AccountModel.getInstance().isGiude()) {
            UIHelperKt.goHomePage(this);
        } else {
            UIHelperKt.showGuide(this);
        }
    }
}

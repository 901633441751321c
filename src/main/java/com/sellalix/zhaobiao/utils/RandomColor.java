/*
 * Returns one of five background drawables, chosen at random on each call.
 */
package com.sellalix.zhaobiao.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.sellalix.zhaobiao.R;

@RequiresApi(api = Build.VERSION_CODES.O)
public class RandomColor {
 /**
  * Holds the most recently chosen drawable; each call overwrites it.
  */
 private static Drawable num;
        public static Drawable colorNum(Context activity){
        // Math.random() lies in [0,1), so times 5 plus 1 lies in [1,6), and the int cast truncates
        // it to 1 through 5 with equal chance; for example, 0.73 gives 4.65, which selects case 4.
        int num1 = (int) ((Math.random()*5)+1);
        switch (num1){
            case 1: num = activity.getDrawable(R.drawable.bg_d1ae9d);
                break;
            case 2: num = activity.getDrawable(R.drawable.bg_8ca3cd);
                break;
            case 3: num = activity.getDrawable(R.drawable.bg_7db3d9);
                break;
            case 4: num = activity.getDrawable(R.drawable.bg_bc9edd);
                break;
            case 5: num = activity.getDrawable(R.drawable.bg_84cab0);
                break;
            default: num = activity.getDrawable(R.drawable.bg_84cab0);
                break;
        }
        return num;
    }
}

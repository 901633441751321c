/*
 * An empty ViewModel that holds no state and adds no behavior.
 */
package com.sellalix.zhaobiao.user.viewmodel;

import androidx.lifecycle.ViewModel;

public class NewsvViewModel extends ViewModel {
}

/*
 * Holds the home screen's text as observable data, which the constructor sets to a fixed message
 * and getText hands out as LiveData.
 */
package com.beldato.niskaram.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        // setValue must run on the main thread, so this view model has to be created there.
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}

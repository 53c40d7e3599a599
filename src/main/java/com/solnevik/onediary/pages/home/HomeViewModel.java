package com.solnevik.onediary.pages.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel{
    /**
     * The LiveData fields are raw types, so observers must cast the values. The getters return
     * these same objects.
     */
    public final MutableLiveData itemsLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData loadingLiveData = new MutableLiveData();


    public final MutableLiveData getItemsLiveData() {
        return this.itemsLiveData;
    }

    public final MutableLiveData getErrorLiveData() {
        return this.errorLiveData;
    }

    public final MutableLiveData getLoadingLiveData() {
        return this.loadingLiveData;
    }


}

package com.solnevik.onediary.pages.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel{
    /**
     * items: the app bar is expanded; error: the shown tab has nothing to list (MainActivity's empty
     * view); loading: scroll the diary list back to the top. The getters return these same objects.
     */
    public final MutableLiveData<Boolean> itemsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();


    public final MutableLiveData<Boolean> getItemsLiveData() {
        return this.itemsLiveData;
    }

    public final MutableLiveData<Boolean> getErrorLiveData() {
        return this.errorLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }


}

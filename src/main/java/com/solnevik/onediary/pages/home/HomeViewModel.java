package com.solnevik.onediary.pages.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel{
    /**
     * appBarExpanded: the app bar is expanded; listEmpty: the shown tab has nothing to list
     * (MainActivity's empty view); scrollToTop: scroll the diary list back to the top. The getters
     * return these same objects.
     */
    public final MutableLiveData<Boolean> appBarExpanded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> listEmpty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scrollToTop = new MutableLiveData<>();


    public final MutableLiveData<Boolean> getAppBarExpanded() {
        return this.appBarExpanded;
    }

    public final MutableLiveData<Boolean> getListEmpty() {
        return this.listEmpty;
    }

    public final MutableLiveData<Boolean> getScrollToTop() {
        return this.scrollToTop;
    }


}

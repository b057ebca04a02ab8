/*
 * Holds settings screen state as LiveData that views observe: a selected index and three boolean
 * toggles. Each toggle method flips its value and treats an unset value as true, so the first flip
 * on a fresh model yields false.
 */
package com.belrozo.videobox.fragment.tablet.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;

public class ZmSettingsViewModel extends ZmBaseViewModel {
  @NonNull
  private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
  
  @NonNull
  private final MutableLiveData<Boolean> firstToggle = new MutableLiveData<>();
  
  @NonNull
  private final MutableLiveData<Boolean> secondToggle = new MutableLiveData<>();
  
  @NonNull
  private final MutableLiveData<Boolean> thirdToggle = new MutableLiveData<>();
  
  /**
   * The getters return the mutable holders, so callers can also set values directly and bypass the
   * toggle methods.
   */
  @NonNull
  public MutableLiveData<Boolean> getFirstToggle() {
    return firstToggle;
  }
  
  /**
   * Publishes the index to observers. No range check is made here.
   */
  public void setSelectedIndex(int index) {
    selectedIndex.setValue(index);
  }
  
  @NonNull
  public MutableLiveData<Boolean> getSecondToggle() {
    return secondToggle;
  }
  
  @NonNull
  public MutableLiveData<Integer> getSelectedIndex() {
    return selectedIndex;
  }
  
  @NonNull
  public MutableLiveData<Boolean> getThirdToggle() {
    return thirdToggle;
  }
  
  /**
   * Example: null becomes false, then true, then false. setValue must run on the main thread.
   */
  public void toggleFirst() {
    Boolean checked = firstToggle.getValue();
    if (checked == null) {
      firstToggle.setValue(false);
    } else {
      firstToggle.setValue(!checked);
    }
  }
  
  public void toggleSecond() {
    Boolean checked = secondToggle.getValue();
    if (checked == null) {
      secondToggle.setValue(false);
    } else {
      secondToggle.setValue(!checked);
    }
  }
  
  @NonNull
  @Override
  protected String getTag() {
    return "ZmSettingsViewModel";
  }
  
  public void toggleThird() {
    Boolean checked = thirdToggle.getValue();
    if (checked == null) {
      thirdToggle.setValue(false);
    } else {
      thirdToggle.setValue(!checked);
    }
  }
}

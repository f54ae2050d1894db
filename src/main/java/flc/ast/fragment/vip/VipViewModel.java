package flc.ast.fragment.vip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Shared by the VIP screens of one activity; a value on refreshData redraws both grids. */
public class VipViewModel extends ViewModel {
    public final MutableLiveData<Object> refreshData = new MutableLiveData<>();
}

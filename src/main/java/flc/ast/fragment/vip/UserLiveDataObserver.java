package flc.ast.fragment.vip;

import androidx.lifecycle.Observer;

import com.stark.usersys.lib.user.bean.User;

import flc.ast.bean.VipBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;

/** On each user update asks for the filter thumbnails; VipResultCallback type 1 pairs them with beans. */
public class UserLiveDataObserver implements Observer<User> {
    public final VipFragment fragment;
    public final List<VipBean> beans;

    public UserLiveDataObserver(VipFragment fragment, ArrayList<VipBean> beans) {
        this.fragment = fragment;
        this.beans = beans;
    }

    @Override
    public void onChanged(User user) {
        StkResApi.getResourceList(fragment, "filter", new VipResultCallback(this, 1));
    }
}

// Stand-in for the XPopup library's confirm-button listener (com.lxj.xpopup).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}

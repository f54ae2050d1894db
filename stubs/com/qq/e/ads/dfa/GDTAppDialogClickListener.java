// Stand-in for the GDT ad SDK's app-dialog button listener (com.qq.e).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}

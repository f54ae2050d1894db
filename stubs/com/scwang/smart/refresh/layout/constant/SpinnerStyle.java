// Stand-in for SmartRefreshLayout's SpinnerStyle; nothing here reads its values.
package com.scwang.smart.refresh.layout.constant;

public class SpinnerStyle {
}

// Stand-in for an obfuscated AndroidUtilCode class whose deferred a() UiTaskRunner runs; it runs the action it holds.
package com.blankj.utilcode.util;

public final class U_2 {
    private final Runnable action;

    public U_2(Runnable action) {
        this.action = action;
    }

    public void a() {
        action.run();
    }
}

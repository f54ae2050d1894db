// Stand-in for the maker's SMS-code page (com.stark.usersysui): a send button with a countdown; only the members this app uses.
package com.stark.usersysui.lib.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callback.UiTaskRunner;

public class BasePhoneCodeFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView sendCodeButton;
    // Seconds left before a code can be sent again.
    private int countDown;
    private Runnable countDownTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sendCodeButton = new TextView(inflater.getContext());
        return sendCodeButton;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // The stand-in shows no loading dialog, so there is nothing to dismiss.
    public void dismissDialog() {
    }

    public static void setCountDown(BasePhoneCodeFragment f, int seconds) {
        f.countDown = seconds;
    }

    public static int getCountDown(BasePhoneCodeFragment f) {
        return f.countDown;
    }

    public static TextView getSendCodeButton(BasePhoneCodeFragment f) {
        return f.sendCodeButton;
    }

    public static Handler getHandler(BasePhoneCodeFragment f) {
        return f.handler;
    }

    // One task per page, so reposting it never runs two countdowns.
    public static Runnable getCountDownTask(BasePhoneCodeFragment f) {
        if (f.countDownTask == null) f.countDownTask = new UiTaskRunner(f, 16);
        return f.countDownTask;
    }
}

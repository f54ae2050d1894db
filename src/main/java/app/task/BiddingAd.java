package app.task;

import android.content.Context;

public class BiddingAd {
    public Bidder gdtAd;
    public double cpm;
    public Context context;

    public void init(Context context) {
        this.context = context;
    }

    // The GDT ad told that it won the bid, and at what price.
    public interface Bidder {
        void sendWinNotification(int price);
    }
}

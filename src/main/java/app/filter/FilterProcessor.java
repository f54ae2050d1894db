package app.filter;

import filter.ImageTextureFilter;
import flc.ast.fragment.vip.FilterType;

import java.util.ArrayDeque;

/** Filter renderer: jobs given to execute() run before the next draw (FilterHolder.getFilteredBitmap()). */
public class FilterProcessor extends ImageTextureFilter {
    public FilterType type;
    private final ArrayDeque<Runnable> runOnDraw = new ArrayDeque<>();

    public void execute(Runnable job) {
        synchronized (runOnDraw) {
            runOnDraw.add(job);
        }
    }

    // Called at the start of each draw.
    public void runPendingOnDraw() {
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.poll().run();
            }
        }
    }
}

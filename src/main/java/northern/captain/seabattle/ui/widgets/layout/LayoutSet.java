/*
 * Queues layout documents and other assets with the shared asset manager, then loads them in one
 * pass. Each id passes through queue. prepare fetches every queued id so it gets loaded, then
 * empties the queue. get returns a document wrapped by wrap and any other asset as it is.
 * Subclasses change what get returns by overriding wrap.
 */
package northern.captain.seabattle.ui.widgets.layout;

import java.util.ArrayList;
import java.util.List;

import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.engine.assets.core.Document;

/**
 * Loads layout files ("layout/NAME.xml") through the resource manager: load queues one and gives
 * its id, prepare loads what is queued, get gives a layout wrapped for use, release drops it.
 */
public class LayoutSet {
    protected final List<Integer> queued = new ArrayList<>();

    public int load(String name) {
        return queue(Assets.getManager().loadDocument("layout/" + name + ".xml"));
    }

    protected final int queue(int id) {
        queued.add(id);
        return id;
    }

    public void prepare() {
        for (int id : queued) {
            Assets.getManager().get(id);
        }
        // Clearing after the pass means a second prepare does not fetch the same ids again.
        queued.clear();
    }

    public Object get(int id) {
        Object res = Assets.getManager().get(id);
        // Each call wraps the document anew, so two gets return two separate Layout objects over
        // the same document.
        return res instanceof Document ? wrap((Document) res) : res;
    }

    public void release(int id) {
        Assets.getManager().unload(id);
    }

    protected Layout wrap(Document doc) {
        return new Layout(doc);
    }
}

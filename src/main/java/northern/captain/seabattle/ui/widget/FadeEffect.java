package northern.captain.seabattle.ui.widget;

import northern.captain.seabattle.engine.widget.ButtonReleaseEffect;

/** A button let go: it fades back to full. */
public class FadeEffect extends ButtonReleaseEffect {
}

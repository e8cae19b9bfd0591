package northern.captain.seabattle.gui.widgets;

import com.badlogic.gdx.g.a.b.u;

/**
 * A table listing rows, which its renderer makes, from its top down.
 */
public class ListView extends u {
  protected RowRenderer renderer;

  public ListView() {
    N();
  }

  public void setRenderer(RowRenderer renderer) {
    this.renderer = renderer;
  }

  /** Fills the list anew, a table row per renderer row. */
  public void R() {
    d();
    for (int i = 0; i < renderer.getCount(); i++) {
      renderer.addRow(this, i);
      J();
    }
  }

  /** Has the list and the tables holding it laid out again. */
  public void Q() {
    V();
  }
}

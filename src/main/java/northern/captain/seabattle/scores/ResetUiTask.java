/*
 * Runnable that hides HiscoreScreen's stage by setting its alpha to 0 and then resets it; the
 * screen gives it to its message dialog.
 */
package northern.captain.seabattle.scores;

final class ResetUiTask implements Runnable {
  final HiscoreScreen screen;

      ResetUiTask(HiscoreScreen hiscorescreen) {
    screen = hiscorescreen;
  }

  @Override
  public final void run() {
    screen.stage.setAlpha(0.0f);
    screen.stage.reset();
  }

}

/*
 * Runnable that calls release on the screen it was built with.
 */
package northern.captain.seabattle.scores;

final class ReleaseTask implements Runnable {
  final BaseScreen screen;

  ReleaseTask(BaseScreen basescreen) {
    this.screen = basescreen;
  }

  @Override
  public final void run() {
    this.screen.release();
  }

}

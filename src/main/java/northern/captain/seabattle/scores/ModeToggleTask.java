/*
 * Runnable that shows screen 1 if the session's launchMode is 128 and screen 5 otherwise, checking
 * launchMode again when it runs.
 */
package northern.captain.seabattle.scores;

final class ModeToggleTask implements Runnable {
  final ModeToggleListener listener;

      ModeToggleTask(ModeToggleListener modetogglelistener) {
    listener = modetogglelistener;
  }

  @Override
  public final void run() {
    listener.screen.controller.showScreen(listener.screen.session.launchMode == 128 ? 1
        : 5);
  }

}

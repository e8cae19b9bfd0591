/*
 * Runnable that reloads the shared skin, asks the game to exit and then closes the given exit
 * prompt, in that order.
 */
package northern.captain.seabattle.scores;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.engine.skin.SkinCache;

final class ExitGameTask implements Runnable {
  final ExitPrompt prompt;

      ExitGameTask(ExitPrompt exitprompt) {
    prompt = exitprompt;
  }

  @Override
  public final void run() {
    SkinCache.instance.loadSkin();
    Game.get().exit();
    ExitPrompt.close(prompt);
  }

}

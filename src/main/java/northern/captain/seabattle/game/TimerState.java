/*
 * Holds one TimedTask's start time, read from the engine clock, and a count starting at zero.
 */
package northern.captain.seabattle.game;

final class TimerState {
    final TimedTask owner;
    long startTime;
    int count;

    TimerState(TimedTask owner) {
        this.owner = owner;
        this.startTime = GameEngine.currentTime();
        this.count = 0;
    }
}

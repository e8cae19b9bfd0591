/*
 * The button reads isOn, then calls setOn with the flipped value, then onToggled, in that order.
 */
package northern.captain.seabattle.dialog;

/**
 * Binds a check button to the value it shows.
 */
public interface ToggleListener {
    boolean isOn();

    void setOn(boolean on);

    void onToggled();
}

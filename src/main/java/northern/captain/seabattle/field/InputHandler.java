package northern.captain.seabattle.field;

/** The placing input of the ship factory (field.setup.ShipFactory). */
public class InputHandler {
}
